/*
 * Implements the travel-use check for TextQuestElement tasks, whose text names an FTB Quests
 * object that the player must have fully completed. The text is stored as JSON under the single
 * key "id", which read and write keep in step.
 */
package unnamed;

import com.feed_the_beast.ftblib.lib.icon.Icon;
import com.feed_the_beast.ftblib.lib.icon.ItemIcon;
import com.feed_the_beast.ftbquests.client.ClientQuestFile;
import com.feed_the_beast.ftbquests.item.FTBQuestsItems;
import com.feed_the_beast.ftbquests.quest.QuestData;
import com.feed_the_beast.ftbquests.quest.QuestFile;
import com.feed_the_beast.ftbquests.quest.QuestObject;
import com.feed_the_beast.ftbquests.quest.ServerQuestFile;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import net.minecraft.entity.player.EntityPlayer;

public class PortalQuestTaskType extends TravelTypeHandler<TextQuestElement> {

    public static PortalQuestTaskType INSTANCE = new PortalQuestTaskType();
    public static final Icon ICON = ItemIcon.getItemIcon(FTBQuestsItems.BOOK);

    @Override
    public boolean canUse(EntityPlayer entityPlayer, RocketTileEntity rocketTileEntity, TextQuestElement task) {
        if (entityPlayer.func_184812_l_()) return true;
        // A true field_72995_K on the world picks the client quest file, otherwise the server one;
        // a missing file, unknown object or missing player data each deny use.
        QuestFile questFile = entityPlayer.func_130014_f_().field_72995_K ? ClientQuestFile.INSTANCE : ServerQuestFile.INSTANCE;
        if (questFile == null) return false;
        QuestObject object = questFile.get(questFile.getID(task.getText()));
        if (object == null) return false;
        QuestData data = questFile.getData(entityPlayer);
        if (data == null) return false;
        // Only a relative progress of exactly 100 passes; any partial progress denies use.
        return object.getRelativeProgress(data) == 100;
    }

    @Override
    public Icon getIcon(TextQuestElement task) {
        return task.getIcon();
    }

    @Override
    public void read(JsonReader reader, TextQuestElement object) throws IOException {
        String name = "";
        // Neither begins nor ends the JSON object, so the caller must place the reader inside it;
        // every key other than "id" has its value skipped.
        while (reader.hasNext()) {
            if (reader.peek().equals(JsonToken.NAME)) {
                name = reader.nextName();
            }
            if (name.equals("id")) {
                reader.peek();
                object.setText(reader.nextString());
            } else {
                reader.skipValue();
            }
        }
    }

    @Override
    public void write(JsonWriter writer, TextQuestElement object) throws IOException {
        writer.name("id");
        writer.value(object.getText());
    }
}
