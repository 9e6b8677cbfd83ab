// Stand-in for CustomNPCs (1.12): copies an NPC's position and facing onto its model entity.
package noppes.npcs.client;

import net.minecraft.entity.EntityLivingBase;

public final class EntityUtil {
    private EntityUtil() {
    }

    public static void Copy(EntityLivingBase copied, EntityLivingBase entity) {
        entity.field_70170_p = copied.field_70170_p;
        entity.field_70173_aa = copied.field_70173_aa;
        entity.field_70165_t = copied.field_70165_t;
        entity.field_70163_u = copied.field_70163_u;
        entity.field_70161_v = copied.field_70161_v;
        entity.field_70142_S = copied.field_70142_S;
        entity.field_70137_T = copied.field_70137_T;
        entity.field_70136_U = copied.field_70136_U;
        entity.field_70177_z = copied.field_70177_z;
        entity.field_70125_A = copied.field_70125_A;
        entity.field_70759_as = copied.field_70759_as;
        entity.field_70758_at = copied.field_70758_at;
        entity.field_70761_aq = copied.field_70761_aq;
        entity.field_70122_E = copied.field_70122_E;
    }
}
