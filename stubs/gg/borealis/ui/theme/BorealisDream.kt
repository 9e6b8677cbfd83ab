// Stand-in for the Borealis UI toolkit (gg.borealis.ui): the default night-and-aurora theme.
package gg.borealis.ui.theme

/** The default theme, also used outside screens (toasts). */
val borealisDream: Theme = Theme(
    0xFFF2F5FF.toInt(), // textPrimary
    0xFFC8D0E6.toInt(), // textBody
    0xFF8A93B2.toInt(), // textMuted
    0xFF5AB4FF.toInt(), // auroraBlue
    0xFF4FE3A1.toInt(), // auroraGreen
    0xFFA77BFF.toInt(), // auroraPurple
    0xFFFFB547.toInt(), // warning
    0xFFFF5C6C.toInt(), // error
    0xFF58D68D.toInt(), // success
    0xFF0B1020.toInt(), // nightDeep
    0xFF16203D.toInt(), // nightSky
    0xFF2C3A5E.toInt(), // border
    0xFF1B2442.toInt(), // surfaceGlass
    0xFF111830.toInt(), // surfaceModal
    12f, // radiusCard
    8f, // radiusButton
    5f, // radiusMicro
    16f, // radiusModal
    160L, // durationMicro
)
