package unnamed;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public class ExpansionCommand extends BaseCommand {

    public ExpansionCommand() {
        super(null, "borealisexpansion");
    }
}
