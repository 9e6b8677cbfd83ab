/*
 * When recipes are registered, adds two shapeless ore-dictionary recipes for every material that
 * has both nugget and ingot forms: nine nuggets into one ingot, and one ingot into nine nuggets.
 * Inputs are matched by ore name, so any nugget or ingot registered under that name is accepted.
 * Outputs use the shared ingot and nugget items with the material's enum ordinal as metadata.
 */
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
		for (MaterialType metalType : MaterialType.values())
		{
			ObjectRBTreeSet<OrePrefix> set = MaterialRegistry.getKinds(metalType);

			// Materials with no kinds, or lacking either form, get no recipes.
			if (set == null || !set.contains(OrePrefix.NUGGET) || !set.contains(OrePrefix.INGOT)) continue;

			// The items are looked up by prefix alone, so one item serves every material and the
			// metadata picks the variant.
			BorealisItem ingotItem = KindVariant.instances.get(OrePrefix.INGOT);
			BorealisItem nuggetItem = KindVariant.instances.get(OrePrefix.NUGGET);

			if (ingotItem == null || nuggetItem == null) continue;

			// Output metadata depends on enum order, so reordering MaterialType changes which
			// stack each recipe gives.
			int metaVal = metalType.ordinal();

			ItemStack ingotStack = new ItemStack(ingotItem, 1, metaVal);
			ItemStack nuggetStack = new ItemStack(nuggetItem, 9, metaVal);

			String ingotOreDictName = OrePrefix.INGOT.getOredictPrefix() + metalType.oredictName();
			String nuggetOreDictName = OrePrefix.NUGGET.getOredictPrefix() + metalType.oredictName();

			// Both recipes share this group; the registry names below differ by path, so they
			// don't collide.
			ResourceLocation recipeGroup = new ResourceLocation("borealisexpansion", "nugget/" + metalType.registryName());

			// Nine copies of the ore name make nine separate ingredients, so it takes nine nuggets
			// in any grid positions.
			ShapelessOreRecipe nuggetsToIngotRec = new ShapelessOreRecipe(recipeGroup, ingotStack,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName,
					nuggetOreDictName, nuggetOreDictName, nuggetOreDictName);

			nuggetsToIngotRec.setRegistryName(new ResourceLocation("borealisexpansion", "ingot_from_nuggets/" +
					metalType.registryName()));

			event.getRegistry().register(nuggetsToIngotRec);

			ShapelessOreRecipe ingotToNuggetRec = new ShapelessOreRecipe(recipeGroup, nuggetStack,
					ingotOreDictName);

			ingotToNuggetRec.setRegistryName(new ResourceLocation("borealisexpansion", "nuggets_from_ingot/" +
					metalType.registryName()));

			event.getRegistry().register(ingotToNuggetRec);
		}
	}
}
