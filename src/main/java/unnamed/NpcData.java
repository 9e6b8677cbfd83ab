/*
 * Builds the display record for one NPC from a compound tag. The entity is created in
 * FakeWorld.instance from the "entity" subtag, and name and description are read. A loot table
 * location or loot tag is resolved, and an optional map capsule stack is built. When customnpcs is
 * loaded, the new entity is force-updated once, and all fields stay final behind plain getters.
 */
package unnamed;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Objects;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;

import noppes.npcs.client.EntityUtil;
import noppes.npcs.entity.EntityCustomNpc;

public class NpcData {

    @Nonnull
    private final EntityLivingBase npc;
    @Nonnull
    private final String name;
    @Nonnull
    private final String description;

    @Nonnull
    private final NBTTagCompound entity;
    @Nonnull
    private final NBTTagCompound lootTag;
    @Nullable
    private final ResourceLocation lootTable;

    @Nonnull
    private final ItemStack mapCapsule;

    public NpcData(NBTTagCompound customNpc, File directory) {
        // Throws NullPointerException with message "npc" when entity creation returns null, and
        // ClassCastException when the result is not an EntityLivingBase.
        this.npc = Objects.requireNonNull((EntityLivingBase) EntityList.func_75615_a(customNpc.func_74775_l("entity"), FakeWorld.instance), "npc");
        this.name = Objects.requireNonNull(customNpc.func_74779_i("name"),
                "name");
        this.description = Objects.requireNonNull(customNpc.func_74779_i("description"),
                "description");

        this.entity = Objects.requireNonNull(customNpc.func_74775_l("entity"),
                "entity");

        // Lookup order is the "lootTable" key, then the entity's "DeathLootTable"; when both are
        // empty, lootTable stays null and lootTag comes from loadLootTable instead of the entity
        // tag.
        String lootName = customNpc.func_74779_i("lootTable");
        if (lootName.isEmpty())
            lootName = this.entity.func_74779_i("DeathLootTable");
        this.lootTable = lootName.isEmpty() ? null : new ResourceLocation(lootName);
        this.lootTag = lootTable != null ? this.entity : loadLootTable(this.entity, directory);

        String mapCapsule = customNpc.func_74779_i("mapCapsule");

        // An empty "mapCapsule" gives ItemStack.field_190927_a; any other value goes to
        // MapKeycard.createStack.
        this.mapCapsule = mapCapsule.isEmpty() ? ItemStack.field_190927_a : MapKeycard.createStack(mapCapsule);

        if (Loader.isModLoaded("customnpcs"))
            forceUpdateNpc(this.npc);
    }

    @Nonnull
    private static NBTTagCompound loadLootTable(NBTTagCompound npc, File directory) {
        String lootName = npc.func_74779_i("LootTableName");
        if (lootName.isEmpty())
            return npc;
        File lootTable = new File(new File(directory, "tables"), lootName + ".json");
        try {
            return JsonToNBT.func_180713_a(new String(Files.readAllBytes(lootTable.toPath()), StandardCharsets.UTF_8));
        } catch (Exception e) {
            ExpansionMod.logger.error("Failed to load npc loot table '{}' from {}", lootName, lootTable, e);
            return new NBTTagCompound();
        }
    }

    /**
     * Entities that are not EntityCustomNpc are skipped; when the model data supplies a base
     * entity, the npc is copied into it, and any exception is logged rather than passed on.
     */
    private void forceUpdateNpc(EntityLivingBase entity) {
        if (!(entity instanceof EntityCustomNpc)) {
            return;
        }
        try {
            EntityCustomNpc npc = ((EntityCustomNpc) entity);
            // pretend the npc has already existed for a while
            npc.field_70173_aa = 10000;
            EntityLivingBase baseModel = npc.modelData.getEntity(npc);
            if (baseModel != null) {
                EntityUtil.Copy(npc, baseModel);
            }
        } catch (Exception e) {
            ExpansionMod.logger.error("Error while force-updating npc", e);
        }
    }

    @Nonnull
    public EntityLivingBase getNpc() {
        return npc;
    }

    @Nonnull
    public String getName() {
        return name;
    }

    @Nonnull
    public String getDescription() {
        return description;
    }

    @Nonnull
    public NBTTagCompound getEntity() {
        return entity;
    }

    @Nonnull
    public NBTTagCompound getLootTag() {
        return lootTag;
    }

    @Nullable
    public ResourceLocation getLootTable() {
        return lootTable;
    }

    @Nonnull
    public ItemStack getMapCapsule() {
        return mapCapsule;
    }
}
