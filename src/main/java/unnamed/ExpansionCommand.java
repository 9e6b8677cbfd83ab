package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ExpansionCommand extends BaseCommand {

    public ExpansionCommand() {
        super(null, "borealisexpansion");
        addSubcommand(new HalloweenCommand(this));
    }

    @Override
    public int func_82362_a() {
        return 0;
    }
}
