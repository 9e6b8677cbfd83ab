/*
 * Gson adapter that stores a RewardDisplay as a JSON object. The first member is "type", holding
 * the type's index, and the fields written by that type's step handler follow it. A null display
 * is written as an object holding a bare null value. Reading mirrors this: it picks the concrete
 * class from the type and lets the same step handler fill it. The reader relies on "type" coming
 * first.
 */
package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class RewardEntryAdapter extends TypeAdapter<RewardDisplay> {

    @Override
    public void write(JsonWriter writer, RewardDisplay node) throws IOException {
        writeNode(writer, node);
    }

    public void writeNode(JsonWriter writer, RewardDisplay node) throws IOException {
        writer.beginObject();
        if (node == null) {
            // readNode looks for this null token right after opening the object, so the two must
            // match.
            writer.nullValue();
        } else {
            writer.name("type");
            writer.value(node.getType().getIndex());
            node.getType().getStepHandler().write(writer, node);
        }
        writer.endObject();
    }

    @Override
    public RewardDisplay read(JsonReader reader) throws IOException {
        return readNode(reader);
    }

    public RewardDisplay readNode(JsonReader reader) throws IOException {
        reader.beginObject();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            reader.endObject();
            return null;
        }
        // The member name is skipped without being checked, because writeNode always puts the type
        // first.
        reader.nextName();
        // Gson's nextString also accepts a numeric token, so an index written as a number still
        // reads back.
        RewardType type = RewardType.fromIndex(reader.nextString());
        // An index that fromIndex can't resolve yields null instead of a display.
        if (type == null) {
            reader.endObject();
            return null;
        }
        RewardDisplay node = null;
        // Each type gets its own concrete class, and that type's step handler reads the remaining
        // fields into it.
        switch (type) {
            case ITEM:
                node = new ItemStackEntry();
                type.getStepHandler().read(reader, node);
                break;
            case QUEST:
                node = new TextQuestElement();
                type.getStepHandler().read(reader, node);
                break;
            case ROCKET:
                node = new ItemReward();
                type.getStepHandler().read(reader, node);
                break;
            // A type without a case here leaves the node null.
            default:
                break;
        }
        reader.endObject();
        return node;
    }

}
