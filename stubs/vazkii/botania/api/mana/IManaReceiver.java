// Stand-in for Botania API (1.12): a block that can receive mana.
package vazkii.botania.api.mana;

public interface IManaReceiver {
    boolean isFull();

    void recieveMana(int mana);

    boolean canRecieveManaFromBursts();

    int getCurrentMana();
}
