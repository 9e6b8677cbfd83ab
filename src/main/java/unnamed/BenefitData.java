package unnamed;

import java.util.List;

import lombok.Value;

/** The player's chip trade log as BenefitSyncMessage.create sends it: whether it is available, and its entries. */
@Value
public class BenefitData {
    boolean enabled;
    List<BenefitEntry> entries;
}
