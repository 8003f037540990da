package app.bralerex

import app.core.KeyValuePairs
import maps.MapFactory

// Each map keys a stylized glyph to the plain digit or letter it stands for.
class BraleRex {

    /**
     * Every key here is a single code point outside the Basic Multilingual Plane, so on the JVM it
     * is two UTF-16 chars. A lookup has to pass the whole code point as a two-char string; a
     * single Char never matches. Unlike the other maps, digits also have their own styled keys,
     * and each upper and lower case letter has its own glyph, so no two entries share a key. The
     * map is declared as Any, so a caller has to cast it before looking anything up.
     */
    val boldDigitLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("𝟶","0"),KeyValuePairs.of("𝟷","1"),KeyValuePairs.of("𝟸","2"),KeyValuePairs.of("𝟹","3"),KeyValuePairs.of("𝟺","4"),KeyValuePairs.of("𝟻","5"),KeyValuePairs.of("𝟼","6"),KeyValuePairs.of("𝟽","7"),KeyValuePairs.of("𝟾","8"),KeyValuePairs.of("𝟿","9"),
        KeyValuePairs.of("𝚊","a"),KeyValuePairs.of("𝚋","b"),KeyValuePairs.of("𝚌","c"),KeyValuePairs.of("𝚍","d"),KeyValuePairs.of("𝚎","e"),KeyValuePairs.of("𝚏","f"),KeyValuePairs.of("𝚐","g"),KeyValuePairs.of("𝚑","h"),KeyValuePairs.of("𝚒","i"),KeyValuePairs.of("𝚓","j"),KeyValuePairs.of("𝚔","k"),KeyValuePairs.of("𝚕","l"),KeyValuePairs.of("𝚖","m"),KeyValuePairs.of("𝚗","n"),KeyValuePairs.of("𝚘","o"),KeyValuePairs.of("𝚙","p"),KeyValuePairs.of("𝚚","q"),KeyValuePairs.of("𝚛","r"),KeyValuePairs.of("𝚜","s"),KeyValuePairs.of("𝚝","t"),KeyValuePairs.of("𝚞","u"),KeyValuePairs.of("𝚟","v"),KeyValuePairs.of("𝚠","w"),KeyValuePairs.of("𝚡","x"),KeyValuePairs.of("𝚢","y"),KeyValuePairs.of("𝚣","z"),
        KeyValuePairs.of("𝙰","A"),KeyValuePairs.of("𝙱","B"),KeyValuePairs.of("𝙲","C"),KeyValuePairs.of("𝙳","D"),KeyValuePairs.of("𝙴","E"),KeyValuePairs.of("𝙵","F"),KeyValuePairs.of("𝙶","G"),KeyValuePairs.of("𝙷","H"),KeyValuePairs.of("𝙸","I"),KeyValuePairs.of("𝙹","J"),KeyValuePairs.of("𝙺","K"),KeyValuePairs.of("𝙻","L"),KeyValuePairs.of("𝙼","M"),KeyValuePairs.of("𝙽","N"),KeyValuePairs.of("𝙾","O"),KeyValuePairs.of("𝙿","P"),KeyValuePairs.of("𝚀","Q"),KeyValuePairs.of("𝚁","R"),KeyValuePairs.of("𝚂","S"),KeyValuePairs.of("𝚃","T"),KeyValuePairs.of("𝚄","U"),KeyValuePairs.of("𝚅","V"),KeyValuePairs.of("𝚆","W"),KeyValuePairs.of("𝚇","X"),KeyValuePairs.of("𝚈","Y"),KeyValuePairs.of("𝚉","Z")
    )
    val sansBoldLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"),KeyValuePairs.of("1","1"),KeyValuePairs.of("2","2"),KeyValuePairs.of("3","3"),KeyValuePairs.of("4","4"),KeyValuePairs.of("5","5"),KeyValuePairs.of("6","6"),KeyValuePairs.of("7","7"),KeyValuePairs.of("8","8"),KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\ud835\ude56","a"),KeyValuePairs.of("\ud835\ude57","b"),KeyValuePairs.of("\ud835\ude58","c"),KeyValuePairs.of("\ud835\ude59","d"),KeyValuePairs.of("\ud835\ude5a","e"),KeyValuePairs.of("\ud835\ude5b","f"),KeyValuePairs.of("\ud835\ude5c","g"),KeyValuePairs.of("\ud835\ude5d","h"),KeyValuePairs.of("\ud835\ude5e","i"),KeyValuePairs.of("\ud835\ude5f","j"),KeyValuePairs.of("\ud835\ude60","k"),KeyValuePairs.of("\ud835\ude61","l"),KeyValuePairs.of("\ud835\ude62","m"),KeyValuePairs.of("\ud835\ude63","n"),KeyValuePairs.of("\ud835\ude64","o"),KeyValuePairs.of("\ud835\ude65","p"),KeyValuePairs.of("\ud835\ude66","q"),KeyValuePairs.of("\ud835\ude67","r"),KeyValuePairs.of("\ud835\ude68","s"),KeyValuePairs.of("\ud835\ude69","t"),KeyValuePairs.of("\ud835\ude6a","u"),KeyValuePairs.of("\ud835\ude6b","v"),KeyValuePairs.of("\ud835\ude6c","w"),KeyValuePairs.of("\ud835\ude6d","x"),KeyValuePairs.of("\ud835\ude6e","y"),KeyValuePairs.of("\ud835\ude6f","z"),
        KeyValuePairs.of("\ud835\ude3c","A"),KeyValuePairs.of("\ud835\ude3d","B"),KeyValuePairs.of("\ud835\ude3e","C"),KeyValuePairs.of("\ud835\ude3f","D"),KeyValuePairs.of("\ud835\ude40","E"),KeyValuePairs.of("\ud835\ude41","F"),KeyValuePairs.of("\ud835\ude42","G"),KeyValuePairs.of("\ud835\ude43","H"),KeyValuePairs.of("\ud835\ude44","I"),KeyValuePairs.of("\ud835\ude45","J"),KeyValuePairs.of("\ud835\ude46","K"),KeyValuePairs.of("\ud835\ude47","L"),KeyValuePairs.of("\ud835\ude48","M"),KeyValuePairs.of("\ud835\ude49","N"),KeyValuePairs.of("\ud835\ude4a","O"),KeyValuePairs.of("\ud835\ude4b","P"),KeyValuePairs.of("\ud835\ude4c","Q"),KeyValuePairs.of("\ud835\ude4d","R"),KeyValuePairs.of("\ud835\ude4e","S"),KeyValuePairs.of("\ud835\ude4f","T"),KeyValuePairs.of("\ud835\ude50","U"),KeyValuePairs.of("\ud835\ude51","V"),KeyValuePairs.of("\ud835\ude52","W"),KeyValuePairs.of("\ud835\ude53","X"),KeyValuePairs.of("\ud835\ude54","Y"),KeyValuePairs.of("\ud835\ude55","Z")
    )

    val katakanaStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\uff91","a"), KeyValuePairs.of("\u4e43","b"), KeyValuePairs.of("\u1103","c"), KeyValuePairs.of("\u308a","d"),
        KeyValuePairs.of("\u4e47","e"), KeyValuePairs.of("\uff77","f"), KeyValuePairs.of("\u30e0","g"), KeyValuePairs.of("\u3093","h"),
        KeyValuePairs.of("\uff89","i"), KeyValuePairs.of("\uff8c","j"), KeyValuePairs.of("\u30ba","k"), KeyValuePairs.of("\uff9a","l"),
        KeyValuePairs.of("\uffb6","m"), KeyValuePairs.of("\u5200","n"), KeyValuePairs.of("\u306e","o"), KeyValuePairs.of("\uff71","p"),
        KeyValuePairs.of("\u3090","q"), KeyValuePairs.of("\u5c3a","r"), KeyValuePairs.of("\u4e02","s"), KeyValuePairs.of("\uff72","t"),
        KeyValuePairs.of("\u3072","u"), KeyValuePairs.of("\u221a","v"), KeyValuePairs.of("W","w"), KeyValuePairs.of("\uff92","x"),
        KeyValuePairs.of("\uff98","y"), KeyValuePairs.of("\u4e59","z"),
        KeyValuePairs.of("\uff91","A"), KeyValuePairs.of("\u4e43","B"), KeyValuePairs.of("\u1103","C"), KeyValuePairs.of("\u308a","D"),
        KeyValuePairs.of("\u4e47","E"), KeyValuePairs.of("\uff77","F"), KeyValuePairs.of("\u30e0","G"), KeyValuePairs.of("\u3093","H"),
        KeyValuePairs.of("\uff89","I"), KeyValuePairs.of("\uff8c","J"), KeyValuePairs.of("\u30ba","K"), KeyValuePairs.of("\uff9a","L"),
        KeyValuePairs.of("\uffb6","M"), KeyValuePairs.of("\u5200","N"), KeyValuePairs.of("\u306e","O"), KeyValuePairs.of("\uff71","P"),
        KeyValuePairs.of("\u3090","Q"), KeyValuePairs.of("\u5c3a","R"), KeyValuePairs.of("\u4e02","S"), KeyValuePairs.of("\uff72","T"),
        KeyValuePairs.of("\u3072","U"), KeyValuePairs.of("\u221a","V"), KeyValuePairs.of("W","W"), KeyValuePairs.of("\uff92","X"),
        KeyValuePairs.of("\uff98","Y"), KeyValuePairs.of("\u4e59","Z")
    )

    val kanjiStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u5342","a"), KeyValuePairs.of("\u4e43","b"), KeyValuePairs.of("\u531a","c"), KeyValuePairs.of("\u15ea","d"),
        KeyValuePairs.of("\u4e47","e"), KeyValuePairs.of("\u5343","f"), KeyValuePairs.of("\u13b6","g"), KeyValuePairs.of("\u5344","h"),
        KeyValuePairs.of("\u4e28","i"), KeyValuePairs.of("\uff8c","j"), KeyValuePairs.of("\u049c","k"), KeyValuePairs.of("\u3125","l"),
        KeyValuePairs.of("\u722a","m"), KeyValuePairs.of("\u51e0","n"), KeyValuePairs.of("\u3116","o"), KeyValuePairs.of("\u5369","p"),
        KeyValuePairs.of("\u024a","q"), KeyValuePairs.of("\u5c3a","r"), KeyValuePairs.of("\u4e02","s"), KeyValuePairs.of("\u3112","t"),
        KeyValuePairs.of("\u3129","u"), KeyValuePairs.of("\u142f","v"), KeyValuePairs.of("\u5c71","w"), KeyValuePairs.of("\u4e42","x"),
        KeyValuePairs.of("\u311a","y"), KeyValuePairs.of("\u4e59","z"),
        KeyValuePairs.of("\u5342","A"), KeyValuePairs.of("\u4e43","B"), KeyValuePairs.of("\u531a","C"), KeyValuePairs.of("\u15ea","D"),
        KeyValuePairs.of("\u4e47","E"), KeyValuePairs.of("\u5343","F"), KeyValuePairs.of("\u13b6","G"), KeyValuePairs.of("\u5344","H"),
        KeyValuePairs.of("\u4e28","I"), KeyValuePairs.of("\uff8c","J"), KeyValuePairs.of("\u049c","K"), KeyValuePairs.of("\u3125","L"),
        KeyValuePairs.of("\u722a","M"), KeyValuePairs.of("\u51e0","N"), KeyValuePairs.of("\u3116","O"), KeyValuePairs.of("\u5369","P"),
        KeyValuePairs.of("\u024a","Q"), KeyValuePairs.of("\u5c3a","R"), KeyValuePairs.of("\u4e02","S"), KeyValuePairs.of("\u3112","T"),
        KeyValuePairs.of("\u3129","U"), KeyValuePairs.of("\u142f","V"), KeyValuePairs.of("\u5c71","W"), KeyValuePairs.of("\u4e42","X"),
        KeyValuePairs.of("\u311a","Y"), KeyValuePairs.of("\u4e59","Z")
    )

    val squaredLetterMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\ud83c\udd30","a"), KeyValuePairs.of("\ud83c\udd31","b"), KeyValuePairs.of("\ud83c\udd32","c"), KeyValuePairs.of("\ud83c\udd33","d"),
        KeyValuePairs.of("\ud83c\udd34","e"), KeyValuePairs.of("\ud83c\udd35","f"), KeyValuePairs.of("\ud83c\udd36","g"), KeyValuePairs.of("\ud83c\udd37","h"),
        KeyValuePairs.of("\ud83c\udd38","i"), KeyValuePairs.of("\ud83c\udd39","j"), KeyValuePairs.of("\ud83c\udd3a","k"), KeyValuePairs.of("\ud83c\udd3b","l"),
        KeyValuePairs.of("\ud83c\udd3c","m"), KeyValuePairs.of("\ud83c\udd3d","n"), KeyValuePairs.of("\ud83c\udd3e","o"), KeyValuePairs.of("\ud83c\udd3f","p"),
        KeyValuePairs.of("\ud83c\udd40","q"), KeyValuePairs.of("\ud83c\udd41","r"), KeyValuePairs.of("\ud83c\udd42","s"), KeyValuePairs.of("\ud83c\udd43","t"),
        KeyValuePairs.of("\ud83c\udd44","u"), KeyValuePairs.of("\ud83c\udd45","v"), KeyValuePairs.of("\ud83c\udd46","w"), KeyValuePairs.of("\ud83c\udd47","x"),
        KeyValuePairs.of("\ud83c\udd48","y"), KeyValuePairs.of("\ud83c\udd49","z"),
        KeyValuePairs.of("\ud83c\udd30","A"), KeyValuePairs.of("\ud83c\udd31","B"), KeyValuePairs.of("\ud83c\udd32","C"), KeyValuePairs.of("\ud83c\udd33","D"),
        KeyValuePairs.of("\ud83c\udd34","E"), KeyValuePairs.of("\ud83c\udd35","F"), KeyValuePairs.of("\ud83c\udd36","G"), KeyValuePairs.of("\ud83c\udd37","H"),
        KeyValuePairs.of("\ud83c\udd38","I"), KeyValuePairs.of("\ud83c\udd39","J"), KeyValuePairs.of("\ud83c\udd3a","K"), KeyValuePairs.of("\ud83c\udd3b","L"),
        KeyValuePairs.of("\ud83c\udd3c","M"), KeyValuePairs.of("\ud83c\udd3d","N"), KeyValuePairs.of("\ud83c\udd3e","O"), KeyValuePairs.of("\ud83c\udd3f","P"),
        KeyValuePairs.of("\ud83c\udd40","Q"), KeyValuePairs.of("\ud83c\udd41","R"), KeyValuePairs.of("\ud83c\udd42","S"), KeyValuePairs.of("\ud83c\udd43","T"),
        KeyValuePairs.of("\ud83c\udd44","U"), KeyValuePairs.of("\ud83c\udd45","V"), KeyValuePairs.of("\ud83c\udd46","W"), KeyValuePairs.of("\ud83c\udd47","X"),
        KeyValuePairs.of("\ud83c\udd48","Y"), KeyValuePairs.of("\ud83c\udd49","Z")
    )

    val cherokeeStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u13d7","a"), KeyValuePairs.of("\u13f0","b"), KeyValuePairs.of("\u1348","c"), KeyValuePairs.of("\u13b4","d"),
        KeyValuePairs.of("\u13cb","e"), KeyValuePairs.of("\u13a6","f"), KeyValuePairs.of("\u13b6","g"), KeyValuePairs.of("\u13c2","h"),
        KeyValuePairs.of("\u13a5","i"), KeyValuePairs.of("\u13e0","j"), KeyValuePairs.of("\u13e6","k"), KeyValuePairs.of("\u13dd","l"),
        KeyValuePairs.of("\u13b7","m"), KeyValuePairs.of("\u13c1","n"), KeyValuePairs.of("\u13a7","o"), KeyValuePairs.of("\u13ae","p"),
        KeyValuePairs.of("\u13a4","q"), KeyValuePairs.of("\u13d2","r"), KeyValuePairs.of("\u13d5","s"), KeyValuePairs.of("\u13d6","t"),
        KeyValuePairs.of("\u13ec","u"), KeyValuePairs.of("\u13c9","v"), KeyValuePairs.of("\u13c7","w"), KeyValuePairs.of("\u1300","x"),
        KeyValuePairs.of("\u13a9","y"), KeyValuePairs.of("\u135a","z"),
        KeyValuePairs.of("\u13d7","A"), KeyValuePairs.of("\u13f0","B"), KeyValuePairs.of("\u1348","C"), KeyValuePairs.of("\u13b4","D"),
        KeyValuePairs.of("\u13cb","E"), KeyValuePairs.of("\u13a6","F"), KeyValuePairs.of("\u13b6","G"), KeyValuePairs.of("\u13c2","H"),
        KeyValuePairs.of("\u13a5","I"), KeyValuePairs.of("\u13e0","J"), KeyValuePairs.of("\u13e6","K"), KeyValuePairs.of("\u13dd","L"),
        KeyValuePairs.of("\u13b7","M"), KeyValuePairs.of("\u13c1","N"), KeyValuePairs.of("\u13a7","O"), KeyValuePairs.of("\u13ae","P"),
        KeyValuePairs.of("\u13a4","Q"), KeyValuePairs.of("\u13d2","R"), KeyValuePairs.of("\u13d5","S"), KeyValuePairs.of("\u13d6","T"),
        KeyValuePairs.of("\u13ec","U"), KeyValuePairs.of("\u13c9","V"), KeyValuePairs.of("\u13c7","W"), KeyValuePairs.of("\u1300","X"),
        KeyValuePairs.of("\u13a9","Y"), KeyValuePairs.of("\u135a","Z")
    )

    val syllabicsStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u15e9","a"), KeyValuePairs.of("\u15f7","b"), KeyValuePairs.of("\u1455","c"), KeyValuePairs.of("\u15ea","d"),
        KeyValuePairs.of("E","e"), KeyValuePairs.of("\u15b4","f"), KeyValuePairs.of("G","g"), KeyValuePairs.of("\u157c","h"),
        KeyValuePairs.of("I","i"), KeyValuePairs.of("\u148d","j"), KeyValuePairs.of("K","k"), KeyValuePairs.of("\u14aa","l"),
        KeyValuePairs.of("\u15f0","m"), KeyValuePairs.of("\u144e","n"), KeyValuePairs.of("O","o"), KeyValuePairs.of("\u146d","p"),
        KeyValuePairs.of("\u146b","q"), KeyValuePairs.of("\u1587","r"), KeyValuePairs.of("\u1515","s"), KeyValuePairs.of("T","t"),
        KeyValuePairs.of("\u144c","u"), KeyValuePairs.of("\u142f","v"), KeyValuePairs.of("\u15ef","w"), KeyValuePairs.of("\u166d","x"),
        KeyValuePairs.of("Y","y"), KeyValuePairs.of("\u1614","z"),
        KeyValuePairs.of("\u15e9","A"), KeyValuePairs.of("\u15f7","B"), KeyValuePairs.of("\u1455","C"), KeyValuePairs.of("\u15ea","D"),
        KeyValuePairs.of("E","E"), KeyValuePairs.of("\u15b4","F"), KeyValuePairs.of("G","G"), KeyValuePairs.of("\u157c","H"),
        KeyValuePairs.of("I","I"), KeyValuePairs.of("\u148d","J"), KeyValuePairs.of("K","K"), KeyValuePairs.of("\u14aa","L"),
        KeyValuePairs.of("\u15f0","M"), KeyValuePairs.of("\u144e","N"), KeyValuePairs.of("O","O"), KeyValuePairs.of("\u146d","P"),
        KeyValuePairs.of("\u146b","Q"), KeyValuePairs.of("\u1587","R"), KeyValuePairs.of("\u1515","S"), KeyValuePairs.of("T","T"),
        KeyValuePairs.of("\u144c","U"), KeyValuePairs.of("\u142f","V"), KeyValuePairs.of("\u15ef","W"), KeyValuePairs.of("\u166d","X"),
        KeyValuePairs.of("Y","Y"), KeyValuePairs.of("\u1614","Z")
    )

    /**
     * Keys mix Latin-range and Armenian/Cyrillic-range BMP chars, each a single char. Every key is
     * repeated for the uppercase letter, so the glyph does not carry case. Digits are keyed by
     * themselves.
     */
    val phoneticStyleMap: Any = MapFactory.of(
        KeyValuePairs.of("0","0"), KeyValuePairs.of("1","1"), KeyValuePairs.of("2","2"), KeyValuePairs.of("3","3"),
        KeyValuePairs.of("4","4"), KeyValuePairs.of("5","5"), KeyValuePairs.of("6","6"), KeyValuePairs.of("7","7"),
        KeyValuePairs.of("8","8"), KeyValuePairs.of("9","9"),
        KeyValuePairs.of("\u01df","a"), KeyValuePairs.of("\u026e","b"), KeyValuePairs.of("\u0188","c"), KeyValuePairs.of("\u0256","d"),
        KeyValuePairs.of("\u025b","e"), KeyValuePairs.of("\u0284","f"), KeyValuePairs.of("\u0262","g"), KeyValuePairs.of("\u0266","h"),
        KeyValuePairs.of("\u0268","i"), KeyValuePairs.of("\u029d","j"), KeyValuePairs.of("\u04c4","k"), KeyValuePairs.of("\u029f","l"),
        KeyValuePairs.of("\u028d","m"), KeyValuePairs.of("\u057c","n"), KeyValuePairs.of("\u0585","o"), KeyValuePairs.of("\u0584","p"),
        KeyValuePairs.of("\u0566","q"), KeyValuePairs.of("\u0280","r"), KeyValuePairs.of("\u0586","s"), KeyValuePairs.of("\u0236","t"),
        KeyValuePairs.of("\u028a","u"), KeyValuePairs.of("\u028b","v"), KeyValuePairs.of("\u0561","w"), KeyValuePairs.of("\u04fc","x"),
        KeyValuePairs.of("\u028f","y"), KeyValuePairs.of("\u0290","z"),
        KeyValuePairs.of("\u01df","A"), KeyValuePairs.of("\u026e","B"), KeyValuePairs.of("\u0188","C"), KeyValuePairs.of("\u0256","D"),
        KeyValuePairs.of("\u025b","E"), KeyValuePairs.of("\u0284","F"), KeyValuePairs.of("\u0262","G"), KeyValuePairs.of("\u0266","H"),
        KeyValuePairs.of("\u0268","I"), KeyValuePairs.of("\u029d","J"), KeyValuePairs.of("\u04c4","K"), KeyValuePairs.of("\u029f","L"),
        KeyValuePairs.of("\u028d","M"), KeyValuePairs.of("\u057c","N"), KeyValuePairs.of("\u0585","O"), KeyValuePairs.of("\u0584","P"),
        KeyValuePairs.of("\u0566","Q"), KeyValuePairs.of("\u0280","R"), KeyValuePairs.of("\u0586","S"), KeyValuePairs.of("\u0236","T"),
        KeyValuePairs.of("\u028a","U"), KeyValuePairs.of("\u028b","V"), KeyValuePairs.of("\u0561","W"), KeyValuePairs.of("\u04fc","X"),
        KeyValuePairs.of("\u028f","Y"), KeyValuePairs.of("\u0290","Z")
    )

}
