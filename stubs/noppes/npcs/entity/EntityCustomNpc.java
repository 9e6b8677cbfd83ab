// Stand-in for CustomNPCs (1.12): an NPC entity with the model it is drawn as.
package noppes.npcs.entity;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityCustomNpc extends EntityLivingBase {
    public final ModelData modelData = new ModelData();

    public EntityCustomNpc(World world) {
        super(world);
    }

    public static class ModelData {
        private EntityLivingBase entity;

        /** The entity the NPC is drawn as, or null when it is drawn as itself. */
        public EntityLivingBase getEntity(EntityCustomNpc npc) {
            return entity;
        }
    }
}
