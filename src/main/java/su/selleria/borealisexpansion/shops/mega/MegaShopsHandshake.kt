package su.selleria.borealisexpansion.shops.mega

import gg.borealis.megaserver.api.shops.ShopsHello

/** Decides from the shops hello whether the mega index can be used. */
object MegaShopsHandshake {

    /** The hello when it speaks [version]; null when the index stays in-world. */
    fun ready(version: Int, hello: ShopsHello?): ShopsHello? = hello?.takeIf { it.protocolVersion == version }

    fun refusal(version: Int, hello: ShopsHello?): String =
        if (hello == null) "the shops service gave no hello"
        else "the shops service speaks protocol ${hello.protocolVersion}, this mod speaks $version"
}
