/*
 * Gives client code static helpers that add particle classes to ParticleMuffler's whitelist sets,
 * which makes those classes pass through mufflers. Any call builds the sets first if they do not
 * exist yet. getX, getY and getZ are left for implementers.
 */
package unnamed;

import java.util.Set;

import net.minecraft.client.particle.Particle;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

@SideOnly(Side.CLIENT)
public interface ParticleRegistry {

	double getX();
	double getY();
	double getZ();

	static void registerParticle(Class<? extends Particle> particle) {
		// Adding to both sets lets the class pass whatever a muffler's flag is.
		getParticleSet(false).add(particle);
		getParticleSet(true).add(particle);
	}

	static Set<Class<? extends Particle>> getAllParticleClasses() {
		return getParticleSet(true);
	}

	static void addParticle(Class<? extends Particle> particle, boolean player) {
		// With player true, the class goes only into the full set, so it passes only at mufflers
		// whose flag is true.
		getParticleSet(player).add(particle);
	}

	static Set<Class<? extends Particle>> getParticleSet(boolean player) {
		return ParticleMuffler.getParticleClasses(player);
	}
}
