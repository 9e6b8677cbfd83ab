/*
 * Lists the sky variants, each holding one renderer instance created when the enum initialises.
 * DEFAULT holds null.
 */
package unnamed;

public enum SkyType {
	DEFAULT(null),
	END(new EndSkyRenderer()),
	PRETTY_OVERWORLD(new PrettyOverworldSkyRenderer()),
	MOON(new MoonSkyRenderer()),
	TWILIGHT(new TwilightSkyRenderer()),
	OVERWORLD(new CustomSkyRenderer()),
	NETHER(new DarkRedSkyEffects());

	public final SkyRenderer skyRenderer;

	SkyType(SkyRenderer skyRenderer) {
		this.skyRenderer = skyRenderer;
	}
}
