/*
 * Holds the single shared instance of a potion effect that is marked beneficial when constructed.
 */
package unnamed;

public class BenefitCharmPotion extends BorealisPotion {

    public static final BenefitCharmPotion instance = new BenefitCharmPotion();

    protected BenefitCharmPotion() {
        super("sample_user", false, 0, 1);
        func_188413_j();
    }

}
