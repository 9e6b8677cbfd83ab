package unnamed;

import java.util.List;

import lombok.Getter;

@Getter
public class DropGroup {

    private final List<DropVariant> variants;
    private final int minRolls;
    private final int maxRolls;

    public DropGroup(List<DropVariant> variants, int minRolls, int maxRolls) {
        this.variants = variants;
        this.minRolls = minRolls;
        this.maxRolls = maxRolls;
    }
}
