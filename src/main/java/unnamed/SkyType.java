package unnamed;

public enum SkyType {
	DEFAULT(null),
	END(new EndSkyRenderer()),
	PRETTY_OVERWORLD(new PrettyOverworldSkyRenderer()),
	MOON(new MoonSkyRenderer()),
	TWILIGHT(new TwilightSkyRenderer()),
	OVERWORLD(new OverworldSkyRenderer()),
	NETHER(new NetherSkyRenderer());

	public final SkyRenderer skyRenderer;

	SkyType(SkyRenderer skyRenderer) {
		this.skyRenderer = skyRenderer;
	}
}
