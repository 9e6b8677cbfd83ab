/*
 * Maps each reward kind to a short string index and a TravelTypeHandler.
 */
package unnamed;

public enum RewardType {
  
  ITEM("i", ItemRequirement.INSTANCE),

  QUEST("q", PortalQuestTaskType.INSTANCE),

  ROCKET("r", StackRequirement.INSTANCE);

  private final String index;
  private final TravelTypeHandler stepHandler;

  RewardType(String index, TravelTypeHandler stepHandler) {
    this.index = index;
    this.stepHandler = stepHandler;
  }

  public String getIndex() {
    return index;
  }

  public TravelTypeHandler getStepHandler() {
    return stepHandler;
  }

  /**
   * Scans the three constants for an exact, case-sensitive match; a null or unknown index returns
   * null.
   */
  public static RewardType fromIndex(String index) {
    if (index == null) {
      return null;
    }
    for (RewardType type : RewardType.values()) {
      if (type.index.equals(index)) {
        return type;
      }
    }
    return null;
  }
}
