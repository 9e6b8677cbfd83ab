package unnamed;

import java.io.IOException;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class RewardEntryAdapter extends TypeAdapter<RewardEntry> {

    @Override
    public void write(JsonWriter writer, RewardEntry node) throws IOException {
        writeNode(writer, node);
    }

    public void writeNode(JsonWriter writer, RewardEntry node) throws IOException {
        writer.beginObject();
        if (node == null) {
            writer.nullValue();
        } else {
            writer.name("type");
            writer.value(node.getType().getIndex());
            node.getType().getSerializer().writeBody(writer, node);
        }
        writer.endObject();
    }

    @Override
    public RewardEntry read(JsonReader reader) throws IOException {
        return readNode(reader);
    }

    public RewardEntry readNode(JsonReader reader) throws IOException {
        reader.beginObject();
        if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            reader.endObject();
            return null;
        }
        reader.nextName();
        RewardType type = RewardType.fromIndex(reader.nextString());
        if (type == null) {
            reader.endObject();
            return null;
        }
        RewardEntry node = null;
        switch (type) {
            case ITEM:
                node = new ItemStackEntry();
                type.getSerializer().readBody(reader, node);
                break;
            case QUEST:
                node = new QuestEntry();
                type.getSerializer().readBody(reader, node);
                break;
            case ROCKET:
                node = new RocketEntry();
                type.getSerializer().readBody(reader, node);
                break;
            default:
                break;
        }
        reader.endObject();
        return node;
    }

}
