/*
 * Fixed table of boss material drops, keyed by boss name, each boss mapped to one or more item ids
 * under the "borealisexpansion:material" item with a percentage. The table is built once at class
 * load and wrapped so that neither the map nor its lists can be changed. Callers read it through
 * getMaterials, or through toLootEntries, which turns a boss's materials into
 * MercenaryConfig.ExtraLoot entries. Names that are null or not in the table yield an empty list,
 * never null.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MercenaryConfig.ExtraLoot;
import unnamed.MercenaryConfig.LootItem;

public final class BorealisMaterials {
   public static final String MATERIAL_ID = "borealisexpansion:material";
   public static final int BARAKO_FIRST_ID = 4100;
   public static final int BARAKO_SECOND_ID = 4101;
   public static final int FERROUS_ID = 4102;
   public static final int KAMINA_ID = 4103;
   public static final int NAGA_ID = 4104;
   public static final int CORSAIRS_ID = 4105;
   public static final int FROSTMAW_ID = 4106;
   public static final int MARKO_ID = 4107;
   public static final int NECR_ID = 4108;
   /**
    * Built during class initialisation, after the int constants above, which are compile-time
    * constants and so are already set when buildMaterials reads them.
    */
   private static final Map<String, List<Material>> MATERIALS = buildMaterials();

   private BorealisMaterials() {
   }

   /**
    * LinkedHashMap keeps insertion order, so getMaterialNames yields "barako" first and "corsairs"
    * last; "barako" is the only boss with two entries, 4100 at 45.0 and 4101 at 35.0.
    */
   private static Map<String, List<Material>> buildMaterials() {
      Map<String, List<Material>> materials = new LinkedHashMap();
      materials.put("barako", listOf(new Material(BARAKO_FIRST_ID, 45.0D), new Material(BARAKO_SECOND_ID, 35.0D)));
      materials.put("ferrous_wroughtnaut", listOf(new Material(FERROUS_ID, 40.0D)));
      materials.put("frostmaw", listOf(new Material(FROSTMAW_ID, 30.0D)));
      materials.put("naga", listOf(new Material(NAGA_ID, 35.0D)));
      materials.put("kamina", listOf(new Material(KAMINA_ID, 35.0D)));
      materials.put("marko", listOf(new Material(MARKO_ID, 35.0D)));
      materials.put("necr", listOf(new Material(NECR_ID, 30.0D)));
      materials.put("corsairs", listOf(new Material(CORSAIRS_ID, 30.0D)));
      return Collections.unmodifiableMap(materials);
   }

   private static List<Material> listOf(Material... materials) {
      return Collections.unmodifiableList(Arrays.asList(materials));
   }

   public static Iterable<String> getMaterialNames() {
      return MATERIALS.keySet();
   }

   /**
    * A null name and an unknown name both return the shared empty list, so callers can iterate
    * without null checks.
    */
   public static List<Material> getMaterials(String bossName) {
      if (bossName == null) {
         return Collections.emptyList();
      } else {
         List<Material> materials = (List)MATERIALS.get(bossName);
         return materials == null ? Collections.emptyList() : materials;
      }
   }

   /**
    * Builds one loot entry per material, passing the material's percent and the two trailing
    * values 1, 1, with an empty string as the third LootItem argument; for example "naga" gives
    * one entry for id 4104 at 35.0, and an unknown boss gives an empty, modifiable list.
    */
   public static List<ExtraLoot> toLootEntries(String bossName) {
      List<Material> materials = getMaterials(bossName);
      List<ExtraLoot> entries = new ArrayList(materials.size());
      Iterator iterator = materials.iterator();

      while(iterator.hasNext()) {
         Material material = (Material)iterator.next();
         entries.add(new ExtraLoot(new LootItem("borealisexpansion:material", material.getItemId(), ""), material.getPercent(), 1, 1));
      }

      return entries;
   }

   /**
    * Immutable pair of an item id and a drop percent, only created inside this class.
    */
   public static final class Material {
      private final int itemId;
      private final double percent;

      Material(int itemId, double percent) {
         this.itemId = itemId;
         this.percent = percent;
      }

      public int getItemId() {
         return this.itemId;
      }

      public double getPercent() {
         return this.percent;
      }

      @Override
      public String toString() {
         // For example id 4104 at 35.0 prints as "material@4104 @35.0%".
         return "material@" + this.itemId + " @" + this.percent + "%";
      }
   }
}
