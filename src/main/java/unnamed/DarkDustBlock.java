package unnamed;

public class DarkDustBlock extends BlockMachineBase<PulverizerTile> {

    public DarkDustBlock() {
        super("one_pulverizer");
        this.guiId = 22;
        this.setTileProvider(PulverizerTile::new);
    }
}
