package unnamed;

public class DarkStoneBlock extends BlockMachineBase<WashingTile> {

    public DarkStoneBlock() {
        super("washing");
        guiId = 1;
        setTileProvider(WashingTile::new);
    }
}
