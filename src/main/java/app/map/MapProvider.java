/*
 * Contract for any object that can hand out a raw HashMap through getMap, with no key or value
 * types fixed.
 */
package app.map;

import java.util.HashMap;

public interface MapProvider {

    public HashMap getMap();
}
