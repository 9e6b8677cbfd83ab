/*
 * Captures the generic ArrayList of WorldTravelData type so Gson can deserialize it.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class WorldTravelDataListType extends TypeToken<ArrayList<WorldTravelData>> {
}
