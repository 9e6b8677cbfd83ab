/*
 * Global holder of item references shared across the mod, plus a map from each mercenary equipment
 * type to its item. None of the fields is assigned in this class, so each stays null until other
 * code sets it. Any reader must run after that assignment.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.item.Item;

public class ModContent {

  public static Item destructionMatrix;


  public static Item matrixPlate;
  public static Item matrixFrame;
  public static Item matrixSolid;
  public static Item matrixCoil;
  public static Item matrixCore;
  public static Item matrixGlass;
  public static Item matrixHousing;
  public static Item matrixAlloy;
  public static Item matrixPart6;
  public static Item matrixRod;
  public static Item matrixPart7;
  public static Item matrixDust;
  public static Item matrixPart8;
  public static Item matrixPart9;
  public static Item matrixGem;
  public static Item matrixCircuit;
  public static Item magicCore;
  public static Item matrixLens;
  public static Item matrixRing;
  public static Item matrixWire;
  public static Item wrench;
  public static Item pickaxeHead;
  public static Item oreBlockItem;


  public static Item matrixRecipeType;

  public static Item matrixRecipeRegistry;

  public static Item matrixBlockRegistry;

  public static Item matrixStabiliser;

  public static Item furnaceUpgrade;
  public static Item bankUpgrade;

  public static Item nexusUpgrade;

  public static Item expeditionTemplate;

  /**
   * The reference is final but the map contents are mutable. EnumMap rejects null keys and
   * iterates in the declaration order of EquipmentType, and putting the same type twice replaces
   * the earlier item.
   */
  public static final Map<MercenaryEquipment.EquipmentType, Item> handlersByType = new EnumMap<>(MercenaryEquipment.EquipmentType.class);

  public static Item tierCollection;

  public static Item ingotEnergy;
  public static Item ingotEnergyAwakened;
  public static Item crystalEnergy;
  public static Item crystalEnergyAwakened;
  public static Item gemEnergy;
  public static Item rodTemp;
  public static Item ingotMisc;
  public static Item alloy;
  public static Item vector;
  public static Item intermediate;
  public static Item purifier;
  public static Item pyreComponent;
  public static Item matrixItem;
  public static Item crystalItem;
  public static Item darkCrystal;
  public static Item darkIngot;
  public static Item matrixOre;
  public static Item matrixInput;
  public static Item witherSlayer;
  public static Item treeFeller;
  public static Item areaMatrix;
  public static Item oreTool;
  public static Item stationaryDrill;
  public static Item dragonFarmItem;
  public static Item variantItem;
  public static Item tierItem;
  public static Item mapKeycard;
  /**
   * These two have upper-case names but are ordinary mutable static fields like the rest, not
   * constants.
   */
  public static Item FOLLOWER;
  public static Item SYMBOL;
}
