package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class BorEAlisExPANsiONClosure extends TypeToken<ArrayList<WorldTravelData>> {
}
