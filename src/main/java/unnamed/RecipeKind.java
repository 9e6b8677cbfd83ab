package unnamed;

public enum RecipeKind {
}
