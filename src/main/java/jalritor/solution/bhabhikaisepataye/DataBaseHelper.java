/*
 * Makes the bundled entries database usable by SQLite. createDataBase copies the asset file byte
 * for byte into the app's database path when no file is there yet, and openDataBase then opens it
 * through SQLiteOpenHelper. createDataBase must run first: without the copied file,
 * getReadableDatabase creates a new empty database, and the empty onCreate leaves it with no
 * tables.
 */
package jalritor.solution.bhabhikaisepataye;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Opens the entries database bundled in the assets, copying it to the app's database folder on
 * first run.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "paheliya.db";
    private final Context myContext;

    public DataBaseHelper(Context context) {
        super(context, DB_NAME, null, 1);
        this.myContext = context;
    }

    /** Copies the bundled database into place unless it is there already. */
    public void createDataBase() throws IOException {
        File dbFile = myContext.getDatabasePath(DB_NAME);
        // An existing file is kept as it is, even an empty or outdated one, so this method never
        // replaces it with a changed asset.
        if (dbFile.exists()) {
            return;
        }
        // The result of mkdirs is not checked; if the folder cannot be made, the FileOutputStream
        // below throws FileNotFoundException instead.
        dbFile.getParentFile().mkdirs();
        InputStream myInput = myContext.getAssets().open(DB_NAME);
        OutputStream myOutput = new FileOutputStream(dbFile);
        try {
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream; the loop also stops on a read of 0 bytes.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }
        } finally {
            myOutput.close();
            myInput.close();
        }
    }

    public void openDataBase() throws SQLException {
        // The returned database is not kept here; SQLiteOpenHelper holds it open and gives the
        // same instance to later getReadableDatabase calls.
        getReadableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
