/*
 * Turns special item-link chat messages into clickable lines and opens JEI when those links are
 * clicked. Incoming messages are searched for a SHOW_TEXT hover whose translation key is
 * "bexp.itemlink." plus a UUID, and for a SHOW_ITEM hover holding item NBT. When both are found,
 * the stack is cached under that UUID and the message is replaced with a rebuilt line whose
 * buttons send "/jeilink r <uuid>" or "/jeilink u <uuid>". onClientChat catches those outgoing
 * commands, cancels them and opens JEI on the cached stack. The static cache links the two
 * handlers, so a button works only while its UUID is still cached.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IRecipesGui;
import mezz.jei.api.recipe.IFocus;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.JsonToNBT;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.event.ClickEvent;
import net.minecraft.util.text.event.HoverEvent;
import net.minecraftforge.client.event.ClientChatEvent;
import net.minecraftforge.client.event.ClientChatReceivedEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
@Mod.EventBusSubscriber(modid = "borealisexpansion", value = Side.CLIENT)
public class ChatItemLinks {
   private static final String COMMAND_PREFIX = "/jeilink ";
   /**
    * Access-ordered map, so both put and get move an entry to the newest position; after each put,
    * removeEldestEntry evicts the least recently touched entry once size exceeds 200, so the 201st
    * distinct UUID pushes out the stalest one.
    */
   private static final Map<UUID, ItemStack> recentStacks = new LinkedHashMap<UUID, ItemStack>(64, 0.75F, true) {
      @Override
      protected boolean removeEldestEntry(Map.Entry<UUID, ItemStack> eldest) {
         return this.size() > 200;
      }
   };

   @SubscribeEvent
   public static void onChatReceived(ClientChatReceivedEvent event) {
      var message = event.getMessage();
      // The stack is searched only after a valid UUID is found; if either search fails, the
      // message is shown unchanged.
      var uuid = findItemLinkUuid(message);
      if (uuid == null) {
         return;
      }
      var stack = findItemLinkStack(message);
      if (stack.func_190926_b()) {
         return;
      }
      recentStacks.put(uuid, stack);
      // Only the first child of the original message is kept in front of the rebuilt line; the
      // root's own text and any later children are dropped.
      event.setMessage(buildLinkComponent(firstSiblingOrEmpty(message), stack, uuid));
   }

   /**
    * Depth-first search: this node's hover is checked before its children, children in list order,
    * and the first parseable UUID wins.
    */
   private static UUID findItemLinkUuid(ITextComponent component) {
      var hover = component.func_150256_b().func_150210_i();
      if (hover != null && hover.func_150701_a() == HoverEvent.Action.SHOW_TEXT) {
         var value = hover.func_150702_b();
         if (value instanceof TextComponentTranslation) {
            var key = ((TextComponentTranslation)value).func_150268_i();
            if (key.startsWith("bexp.itemlink.")) {
               // A key such as "bexp.itemlink.abc" fails UUID parsing; the exception is swallowed
               // and the search continues into the children.
               try {
                  return UUID.fromString(key.substring("bexp.itemlink.".length()));
               } catch (IllegalArgumentException ignored) {
                  // no-op
               }
            }
         }
      }
      for (var child : component.func_150253_a()) {
         var result = findItemLinkUuid(child);
         if (result != null) {
            return result;
         }
      }
      return null;
   }

   /**
    * Same depth-first order as findItemLinkUuid, but reads the hover value's text as JSON NBT and
    * returns the first stack that passes the func_190926_b check.
    */
   private static ItemStack findItemLinkStack(ITextComponent component) {
      var hover = component.func_150256_b().func_150210_i();
      if (hover != null && hover.func_150701_a() == HoverEvent.Action.SHOW_ITEM) {
         try {
            var nbt = JsonToNBT.func_180713_a(hover.func_150702_b().func_150260_c());
            // A Count of zero or below is replaced with 1 before the stack is built.
            if (nbt.func_74771_c("Count") <= 0) {
               nbt.func_74774_a("Count", (byte) 1);
            }
            var stack = new ItemStack(nbt);
            if (!stack.func_190926_b()) {
               return stack;
            }
         } catch (Exception ignored) {
            // malformed payload
         }
      }
      for (var child : component.func_150253_a()) {
         var result = findItemLinkStack(child);
         if (!result.func_190926_b()) {
            return result;
         }
      }
      return ItemStack.field_190927_a;
   }

   /**
    * Returns a new empty text component when the message has no children, so the rebuilt line then
    * starts with a space.
    */
   private static ITextComponent firstSiblingOrEmpty(ITextComponent component) {
      if (component.func_150253_a().isEmpty()) {
         return new TextComponentString("");
      }
      return component.func_150253_a().get(0);
   }

   /**
    * Builds "<first child> <shared text> [item name] • [R] [U]" as siblings of one empty root
    * component.
    */
   private static ITextComponent buildLinkComponent(ITextComponent playerNameComponent, ItemStack stack, UUID uuid) {
      // The stack's NBT, as a string, becomes the SHOW_ITEM hover payload, so hovering the link
      // shows the item tooltip.
      var stackNbtJson = stack.func_77955_b(new NBTTagCompound()).toString();
      var rarity = stack.func_77953_t().field_77937_e;
      var name = new TextComponentString(stack.func_82833_r());
      name.func_150256_b().func_150238_a(rarity);
      if (stack.func_82837_s()) {
         name.func_150256_b().func_150217_b(true);
      }

      var itemHover = new HoverEvent(HoverEvent.Action.SHOW_ITEM, new TextComponentString(stackNbtJson));
      // Both commands end with the UUID's canonical string, which onClientChat parses back with
      // UUID.fromString.
      var openRecipes = new ClickEvent(ClickEvent.Action.RUN_COMMAND, COMMAND_PREFIX + "r " + uuid);
      var openUsages = new ClickEvent(ClickEvent.Action.RUN_COMMAND, COMMAND_PREFIX + "u " + uuid);

      var itemLink = new TextComponentString("[");
      itemLink.func_150256_b().func_150238_a(TextFormatting.AQUA);
      itemLink.func_150256_b().func_150209_a(itemHover);
      // Clicking the bracketed item name runs the same recipes command as the R button.
      itemLink.func_150256_b().func_150241_a(openRecipes);
      var close = new TextComponentString("]");
      close.func_150256_b().func_150238_a(TextFormatting.AQUA);
      // Name and closing bracket are children of the opening bracket, so they share its hover and
      // click; the name keeps its own rarity colour.
      itemLink.func_150257_a(name);
      itemLink.func_150257_a(close);

      var divider = new TextComponentString(" • ");
      divider.func_150256_b().func_150238_a(TextFormatting.DARK_GRAY);
      var recipes = new TextComponentString("[");
      recipes.func_150256_b().func_150238_a(TextFormatting.GRAY);
      recipes.func_150256_b().func_150241_a(openRecipes);
      recipes.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("borealis.chat.itemlink.jei.recipes")));
      final var recipesLetter = new TextComponentString("R");
      recipesLetter.func_150256_b().func_150238_a(TextFormatting.GREEN);
      recipes.func_150257_a(recipesLetter);
      recipes.func_150257_a(new TextComponentString("]"));
      var usages = new TextComponentString("[");
      usages.func_150256_b().func_150238_a(TextFormatting.GRAY);
      usages.func_150256_b().func_150241_a(openUsages);
      usages.func_150256_b().func_150209_a(new HoverEvent(HoverEvent.Action.SHOW_TEXT, new TextComponentTranslation("borealis.chat.itemlink.jei.usages")));
      final var usagesLetter = new TextComponentString("U");
      usagesLetter.func_150256_b().func_150238_a(TextFormatting.YELLOW);
      usages.func_150257_a(usagesLetter);
      usages.func_150257_a(new TextComponentString("]"));

      final var sharedText = new TextComponentTranslation("borealis.chat.itemlink.shared");
      sharedText.func_150256_b().func_150238_a(TextFormatting.GRAY);
      final var result = new TextComponentString("");
      result.func_150257_a(playerNameComponent);
      result.func_150257_a(new TextComponentString(" "));
      result.func_150257_a(sharedText);
      result.func_150257_a(new TextComponentString(" "));
      result.func_150257_a(itemLink);
      result.func_150257_a(divider);
      result.func_150257_a(recipes);
      result.func_150257_a(new TextComponentString(" "));
      result.func_150257_a(usages);
      return result;
   }

   /**
    * Accepts only "/jeilink " followed by 'r' or 'u', a space, and a UUID.
    */
   @SubscribeEvent
   public static void onClientChat(ClientChatEvent event) {
      var message = event.getMessage();
      if (!message.startsWith(COMMAND_PREFIX)) {
         return;
      }

      var args = message.substring(COMMAND_PREFIX.length());
      // At least three characters are needed for the letter, the space and a one-character UUID
      // attempt; shorter input is sent on as normal chat.
      if (args.length() < 3) {
         return;
      }

      boolean recipes = args.charAt(0) == 'r';
      boolean usages = args.charAt(0) == 'u';
      if (!recipes && !usages || args.charAt(1) != ' ') {
         return;
      }

      // Cancelled before the UUID is parsed, so any well-formed "r " or "u " command stays on the
      // client even when the UUID is invalid, the stack has been evicted, or JEI is unavailable.
      event.setCanceled(true);
      UUID uuid;
      try {
         uuid = UUID.fromString(args.substring(2));
      } catch (IllegalArgumentException ignored) {
         return;
      }

      // This get also refreshes the entry's position in the access-ordered cache.
      var stack = recentStacks.get(uuid);
      if (stack == null || stack.func_190926_b()) {
         return;
      }

      var runtime = BorealisJeiPlugin.getJeiRuntime();
      if (runtime == null) {
         return;
      }

      var guiManager = runtime.getRecipesGui();
      // 'r' focuses the stack as an output, listing recipes that make it; 'u' focuses it as an
      // input, listing recipes that use it.
      var focusMode = recipes ? IFocus.Mode.OUTPUT : IFocus.Mode.INPUT;
      guiManager.show(runtime.getRecipeRegistry().createFocus(focusMode, stack));
   }
}
