package ld.fire.tv.fireremote.firestick.cast

import org.koin.dsl.module

/**
 * The app's default Koin module, started beside the mirror module and appModule. Every definition the code asks Koin
 * for lives in those two, so this one holds none.
 */
val defaultModule = module { }
