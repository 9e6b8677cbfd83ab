package unnamed;

public enum RewardType {
  
  ITEM("i", ItemRewardHandler.INSTANCE),

  QUEST("q", PortalQuestTaskType.INSTANCE),

  ROCKET("r", StackRequirement.INSTANCE);

  private final String index;
  private final StepHandler stepHandler;

  RewardType(String index, StepHandler stepHandler) {
    this.index = index;
    this.stepHandler = stepHandler;
  }

  public String getIndex() {
    return index;
  }

  public StepHandler getStepHandler() {
    return stepHandler;
  }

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
