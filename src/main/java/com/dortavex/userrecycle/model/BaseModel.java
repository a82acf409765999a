/*
 * Lifecycle base for models; ModelProvider calls onCreate after building one.
 */
package com.dortavex.userrecycle.model;

public class BaseModel {

    public void onCreate() {
    }

    public void onDestroy() {
    }
}
