// Stand-in for the UC Union mediation ad service, which is not available here: called members only.
package com.ucweb.union.mediation;

public class MediationAdRequestException extends Exception {
    public MediationAdRequestException(String message) {
        super(message);
    }
}
