/*
 * Tracks particle mufflers on the client in a shared static map from block position to each
 * muffler's blockParticles flag. Load, NBT read and data-packet hooks add or refresh entries,
 * while removal, chunk unload and world unload drop them. isMuffled uses the first muffler within
 * 16 blocks and blocks any particle whose class is outside a whitelist. When that muffler's flag
 * is true, digging and breaking particles are also let through.
 */
package unnamed;

import it.unimi.dsi.fastutil.objects.Object2BooleanAVLTreeMap;
import it.unimi.dsi.fastutil.objects.Object2BooleanMap;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.particle.Barrier;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleBreaking;
import net.minecraft.client.particle.ParticleDigging;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.world.World;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import ru.nikitavov.starngelib.api.annotation.FieldProvide;
import ru.nikitavov.starngelib.api.tile.CustomTileEntity;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "borealisexpansion")
public final class ParticleMuffler extends CustomTileEntity {

	public static final int MUFFLE_RANGE = 16;
	public static final int MUFFLE_RANGE_SQUARED = MUFFLE_RANGE * MUFFLE_RANGE;

	/**
	 * The tree map iterates in BlockPos's natural ordering, so "first in range" means first in
	 * that order, not the nearest.
	 */
	public static final Object2BooleanAVLTreeMap<BlockPos> mutedPositions = new Object2BooleanAVLTreeMap<>();
	
	@FieldProvide
	private boolean blockParticles = true;

	public ParticleMuffler() { }
	public ParticleMuffler(World world, IBlockState state) {
		this();
	}

	@Override
	protected void initCapability() {
	}

	@Override
	public void func_145843_s() {
		super.func_145843_s();

		// Only the client map is touched, so a server-side removal leaves it as it is.
		if (this.field_145850_b.field_72995_K) {
			mutedPositions.removeBoolean(this.field_174879_c);
		}
	}

	@Override
	public void onChunkUnload() {
		super.onChunkUnload();

		// The world can be null here, so it is checked before the side test.
		if (this.field_145850_b != null && this.field_145850_b.field_72995_K) {
			mutedPositions.removeBoolean(this.field_174879_c);
		}
	}

	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		// Clearing on client world unload keeps positions from the old world from muffling
		// particles in the next.
		if (event.getWorld().field_72995_K) {
			mutedPositions.clear();
		}
	}

	@Override
	public void func_145829_t() {
		super.func_145829_t();

		if (this.field_145850_b.field_72995_K) {
			// Registers this muffler's current flag as soon as it loads on the client.
			mutedPositions.put(this.field_174879_c, this.blockParticles);
		}
	}

	@Override
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {
		super.onDataPacket(net, pkt);
		// Has no side check and updates the entry after super handles the packet, so a toggle
		// received from the server takes effect.
		mutedPositions.put(this.field_174879_c, this.blockParticles);
	}

	@Override
	public void func_145839_a(NBTTagCompound compound) {
		super.func_145839_a(compound);
		// The world may not be set yet when NBT is read, so the map is only updated once a client
		// world exists.
		if (this.field_145850_b != null && this.field_145850_b.field_72995_K) {
			mutedPositions.put(this.field_174879_c, this.blockParticles);
		}
	}

	@SideOnly(Side.CLIENT)
	public static boolean isMuffled(double x, double y, double z, Particle particle) {
		// Always returns false on the server side.
		if (FMLCommonHandler.instance().getEffectiveSide().isServer()) return false;

		// The first muffler in range decides
		for (Object2BooleanMap.Entry<BlockPos> posObject2BooleanEntry : mutedPositions.object2BooleanEntrySet()) {
			// Compares squared distance, so a muffler exactly 16 blocks away (256) still counts.
			if (posObject2BooleanEntry.getKey().func_177954_c(x, y, z) > MUFFLE_RANGE_SQUARED)
				continue;

			return isBlocked(particle, posObject2BooleanEntry.getBooleanValue());
		}
		// With no muffler in range, nothing is muffled.
		return false;
	}

	@SideOnly(Side.CLIENT)
	public static Set<Class<? extends Particle>> getParticleClasses(boolean includePlayer) {
		// Both sets are built once on first use. Particle classes from other mods are added only
		// if they can be loaded, and missing ones are ignored.
		if (baseParticleClasses == null) {
			baseParticleClasses = new HashSet<>();
			baseParticleClasses.add(Barrier.class);

			try {
				Class<? extends Particle> clazz1 = Class.forName("com.prototype.itemfinder.side.client.particle.CustomParticleRedstone").asSubclass(Particle.class);
				baseParticleClasses.add(clazz1);
			} catch (ClassNotFoundException ignored) {
			}

			try {
				Class<? extends Particle> clazz2 = Class.forName("com.rwtema.extrautils2.crafting.jei.ParticlePing").asSubclass(Particle.class);
				baseParticleClasses.add(clazz2);
			} catch (ClassNotFoundException ignored) {
			}

			allParticleClasses = new HashSet<>();
			allParticleClasses.add(ParticleDigging.class);
			allParticleClasses.add(ParticleBreaking.class);
			// The full set is the base set plus digging and breaking particles.
			allParticleClasses.addAll(baseParticleClasses);
		}

		return includePlayer ? allParticleClasses : baseParticleClasses;
	}

	// Particles whose class is in the selected set are let through
	@SideOnly(Side.CLIENT)
	public static boolean isBlocked(Particle particle, boolean includeDigging) {
		// With the flag false, digging particles are blocked, and with it true, they pass.
		return !getParticleClasses(includeDigging).contains(particle.getClass());
	}

	@SideOnly(Side.CLIENT)
	private static Set<Class<? extends Particle>> baseParticleClasses;
	@SideOnly(Side.CLIENT)
	private static Set<Class<? extends Particle>> allParticleClasses;

	/**
	 * Flipping the flag marks the tile changed but does not touch the map directly. The map is
	 * updated only through the hooks above.
	 */
	public void toggleParticles(EntityPlayer player) {
		this.blockParticles = !blockParticles;
		this.changedTile.setChanged(true);
		if(this.blockParticles) {
			// Tells the player the new state through a translated status message.
			player.func_146105_b(new TextComponentTranslation("chat.borealisexpansion.particle_muffler.block_enabled"), true);
		} else {
			player.func_146105_b(new TextComponentTranslation("chat.borealisexpansion.particle_muffler.block_disabled"), true);
		}
	}
}
