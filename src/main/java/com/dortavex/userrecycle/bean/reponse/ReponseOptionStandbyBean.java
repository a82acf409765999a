/*
 * Declares an empty serializable type with no fields or methods, so its instances carry no data.
 */
package com.dortavex.userrecycle.bean.reponse;

import java.io.Serializable;

public class ReponseOptionStandbyBean implements Serializable {
}
