/*
 * TypeToken subclass that captures ArrayList<CameraShootBean>, so Gson can read the saved list
 * back with its element type.
 */
package com.dortavex.userrecycle.mainmvp.home.keyfunctionmachine;

import com.dortavex.userrecycle.bean.CameraShootBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class KeyFunctionMachineActivity$CameraShootListType extends TypeToken<ArrayList<CameraShootBean>> {
    public KeyFunctionMachineActivity$CameraShootListType() {}
}
