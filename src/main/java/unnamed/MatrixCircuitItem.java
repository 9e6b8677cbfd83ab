package unnamed;

import ru.nikitavov.starngelib.api.item.CustomItem;

public class MatrixCircuitItem extends CustomItem {

    public MatrixCircuitItem() {
        super(ExpansionMod.instance, "matrix_circuit");
    }
}
