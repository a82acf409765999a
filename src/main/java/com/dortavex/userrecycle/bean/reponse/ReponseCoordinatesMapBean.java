/*
 * Carries a single numberToDial string, null until setNumberToDial is called, with a getter and
 * setter and no checks.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ReponseCoordinatesMapBean implements Serializable {
    private String numberToDial;

    public String getNumberToDial() {
        return numberToDial;
    }

    public void setNumberToDial(String numberToDial) {
        this.numberToDial = numberToDial;
    }
}
