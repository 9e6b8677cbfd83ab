package unnamed;

import it.unimi.dsi.fastutil.objects.ObjectRBTreeSet;

import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.oredict.ShapelessOreRecipe;

@Mod.EventBusSubscriber(modid = "borealisexpansion")
public class RecipeRegistrar
{
	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<IRecipe> event)
	{
		for (MetalType metalType : MetalType.values())
		{
			ObjectRBTreeSet<ItemForm> set = MaterialRegistry.getMaterialSet(metalType);

			if (set == null || !set.contains(ItemForm.NUGGET) || !set.contains(ItemForm.INGOT)) continue;

			MaterialItem ingotItem = KindVariant.instances.get(ItemForm.INGOT);
			MaterialItem nuggetItem = KindVariant.instances.get(ItemForm.NUGGET);

			if (ingotItem == null || nuggetItem == null) continue;

			int metaVal = metalType.ordinal();

			ItemStack ingotStack = new ItemStack(ingotItem, 1, metaVal);
			ItemStack nuggetStack = new ItemStack(nuggetItem, 9, metaVal);

			String ingotOreDictName = ItemForm.INGOT.getPrefix() + metalType.getSuffix();
			String nuggetOreDictName = ItemForm.NUGGET.getPrefix() + metalType.getSuffix();

			ResourceLocation recipeGroup = new ResourceLocation("borealisexpansion", "nugget/" + metalType.getRegistryName());

			ShapelessOreRecipe nuggetsToIngotRec = new ShapelessOreRecipe(recipeGroup, ingotStack,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName);

			nuggetsToIngotRec.setRegistryName(new ResourceLocation("borealisexpansion", "ingot_from_nuggets/" +
					metalType.getRegistryName()));

			event.getRegistry().register(nuggetsToIngotRec);

			ShapelessOreRecipe ingotToNuggetRec = new ShapelessOreRecipe(recipeGroup, nuggetStack,
					ingotOreDictName);

			ingotToNuggetRec.setRegistryName(new ResourceLocation("borealisexpansion", "nuggets_from_ingot/" +
					metalType.getRegistryName()));

			event.getRegistry().register(ingotToNuggetRec);
		}
	}
}
