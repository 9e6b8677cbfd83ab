package unnamed;

import java.util.EnumSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;

public final class ArmorSetBonus {

  /**
   * Sentinel value used when no full matching set is present.
   */
  public static final int NO_BONUS = 0;

  private static final Set<MercenaryEquipment.EquipmentType> REQUIRED_SLOTS = EnumSet.of(
    MercenaryEquipment.EquipmentType.HELMET,
    MercenaryEquipment.EquipmentType.CHESTPLATE,
    MercenaryEquipment.EquipmentType.LEGGINGS,
    MercenaryEquipment.EquipmentType.BOOTS
  );

  private ArmorSetBonus() {
  }

  /**
   * Returns whether the given armor type belongs to a full matching-set slot.
   */
  public static boolean isRequiredSlot(MercenaryEquipment.EquipmentType type) {
    return type != null && REQUIRED_SLOTS.contains(type);
  }

  /**
   * Calculates the matching set bonus from a list of equipped armor pieces.
   *
   * <p>The set is considered complete only when helmet, chestplate, leggings and
   * boots are all present. The resulting bonus is the weakest of the equipped
   * pieces, so mixed-tier sets cannot outperform their lowest component.
   */
  public static int getSetBonus(List<MercenaryEquipment> equipped) {
    if (equipped == null || equipped.isEmpty()) {
      return NO_BONUS;
    }

    // EnumSet drops duplicates, so two helmets still fill one slot. Completeness depends on
    // distinct slot types, not on how many pieces are counted.
    Set<MercenaryEquipment.EquipmentType> seen = EnumSet.noneOf(MercenaryEquipment.EquipmentType.class);
    // Starts at MAX_VALUE so the first counted piece sets it. It is returned only after all four
    // slots were seen, so MAX_VALUE is never returned.
    int weakest = Integer.MAX_VALUE;

    for (MercenaryEquipment piece : equipped) {
      if (piece == null || !isRequiredSlot(piece.getType())) {
        continue;
      }

      seen.add(piece.getType());
      // Every counted piece, duplicates included, can lower the result. Example: tiers 3, 2, 4, 3
      // across the four slots give a bonus of 2.
      weakest = Math.min(weakest, piece.getTier());
    }

    if (!seen.containsAll(REQUIRED_SLOTS)) {
      return NO_BONUS;
    }

    return weakest;
  }

  /**
   * Returns the set name of the helmet whose bonus matches the given level, if present.
   */
  public static Optional<String> findSetName(int bonus) {
    // The first helmet in listByType order with an equal tier wins. NO_BONUS matches only a helmet
    // of tier 0.
    for (MercenaryEquipment helmet : MercenaryEquipment.listByType(MercenaryEquipment.EquipmentType.HELMET)) {
      if (helmet.getTier() == bonus) {
        return Optional.of(helmet.getVariant());
      }
    }

    return Optional.empty();
  }

  /**
   * Returns whether an equipped armor set satisfies a required bonus. A non-positive
   * requirement always passes.
   */
  public static boolean meetsRequirement(int equippedBonus, int requiredBonus) {
    if (requiredBonus <= 0) {
      return true;
    }

    return equippedBonus >= requiredBonus;
  }
}
