package unnamed;

public class DarkPlateBlock extends BlockMachineBase<DuplicatorTile> {

    public DarkPlateBlock() {
        super("dublicator");
        guiId = 6;
        setTileProvider(DuplicatorTile::new);
    }
}
