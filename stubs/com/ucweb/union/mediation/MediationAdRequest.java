// Stand-in for the UC Union mediation ad service, which is not available here: called members only.
package com.ucweb.union.mediation;

public class MediationAdRequest {
    private MediationAdRequest() {
    }

    public static MediationAdRequest build(String unitId) throws MediationAdRequestException {
        if (unitId == null || unitId.isEmpty()) {
            throw new MediationAdRequestException("No ad unit id");
        }
        return new MediationAdRequest();
    }
}
