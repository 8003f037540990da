/*
 * Builds a fixed two-level table of 31 State objects in memory, each owning its own City list, and
 * hands it to a CityViewModel. Each block first creates a State, then builds a City array in which
 * every City points back at that State, and only then sets the State's cities list, so parent and
 * child link both ways. City ids run without gaps from 101 to 1232 across state ids 1 to 31, which
 * gives 1132 cities. On success the list is stored in viewModel.places and then posted through
 * viewModel.placesSource. Any Exception raised before that assignment leaves places untouched, and
 * the catch posts an error Resource instead.
 */
package app.profile

import com.jalriren.chat.dating.massenger.model.entity.City
import com.jalriren.chat.dating.massenger.model.entity.Resource
import com.jalriren.chat.dating.massenger.model.entity.State

/**
 * 주(State)와 도시(City) 목록을 만들어 viewModel.places 에 저장하고 placesSource 로 결과를 전달한다.
 * 실패하면 id 와 itemType 이 -2 인 State 하나를 담은 오류를 전달한다.
 */
suspend fun loadLocations(viewModel: CityViewModel) {
    // All building happens inside one try, and viewModel.places is written only after the last
    // block finishes. An Exception from any State or City constructor, or from a cities setter
    // along the way, therefore abandons the whole table: nothing partial is stored, and control
    // jumps straight to the catch below.
    try {
        // State ids are given by hand, 1 to 31, and allStates later lists the states in that same
        // id order. This state, id 1, lands at index 0, and in general the state with id n sits at
        // index n - 1.
        val stateTehran = State(1, "اردبیل")
        // 24 cities, ids 101 to 124. Each City receives the State object itself as its third
        // argument rather than a numeric id, which is why the State above must exist before this
        // array is built.
        val citiesTehran = arrayOf(
            City(101, "اردبیل", stateTehran),
            City(102, "اصلاندوز", stateTehran),
            City(103, "آبی بیگلو", stateTehran),
            City(104, "بیله سوار", stateTehran),
            City(105, "پارس آباد", stateTehran),
            City(106, "تازه کند", stateTehran),
            City(107, "تازه کندانگوت", stateTehran),
            City(108, "جعفرآباد", stateTehran),
            City(109, "خلخال", stateTehran),
            City(110, "رضی", stateTehran),
            City(111, "سرعین", stateTehran),
            City(112, "عنبران", stateTehran),
            City(113, "فخرآباد", stateTehran),
            City(114, "کلور", stateTehran),
            City(115, "کوراییم", stateTehran),
            City(116, "گرمی", stateTehran),
            City(117, "گیوی", stateTehran),
            City(118, "لاهرود", stateTehran),
            City(119, "مرادلو", stateTehran),
            City(120, "مشگین شهر", stateTehran),
            City(121, "نمین", stateTehran),
            City(122, "نیر", stateTehran),
            City(123, "هشتجین", stateTehran),
            City(124, "هیر", stateTehran)
        )
        // Closes the two-way link. The State could not receive its cities when it was built
        // because they did not exist yet, so the list is set afterwards. The spread passes the
        // array's elements to listOf in array order, so the first element is the City with id 101.
        stateTehran.cities = listOf(*citiesTehran)

        // Second state, id 2, index 1 in allStates. It follows the same three steps as the first:
        // create the State, build its City array against it, then set cities.
        val stateAlborz = State(2, "اصفهان")
        // 100 cities, ids 125 to 224, the largest block in the table. Its first id, 125, follows
        // the previous block's last id, 124, with no gap. Every block keeps this rule, so City ids
        // are unique across the whole table and run from 101 to 1232.
        val citiesAlborz = arrayOf(
            City(125, "ابریشم", stateAlborz),
            City(126, "ابوزیدآباد", stateAlborz),
            City(127, "اردستان", stateAlborz),
            City(128, "اژیه", stateAlborz),
            City(129, "اصفهان", stateAlborz),
            City(130, "افوس", stateAlborz),
            City(131, "انارک", stateAlborz),
            City(132, "ایمانشهر", stateAlborz),
            City(133, "آران وبیدگل", stateAlborz),
            City(134, "بادرود", stateAlborz),
            City(135, "باغ بهادران", stateAlborz),
            City(136, "بافران", stateAlborz),
            City(137, "برزک", stateAlborz),
            City(138, "برف انبار", stateAlborz),
            City(139, "بویین ومیاندشت", stateAlborz),
            City(140, "بهاران شهر", stateAlborz),
            City(141, "بهارستان", stateAlborz),
            City(142, "پیربکران", stateAlborz),
            City(143, "تودشک", stateAlborz),
            City(144, "تیران", stateAlborz),
            City(145, "جندق", stateAlborz),
            City(146, "جوزدان", stateAlborz),
            City(147, "جوشقان وکامو", stateAlborz),
            City(148, "چادگان", stateAlborz),
            City(149, "چرمهین", stateAlborz),
            City(150, "چمگردان", stateAlborz),
            City(151, "حبیب آباد", stateAlborz),
            City(152, "حسن آباد", stateAlborz),
            City(153, "حنا", stateAlborz),
            City(154, "خالدآباد", stateAlborz),
            City(155, "خمینی شهر", stateAlborz),
            City(156, "خوانسار", stateAlborz),
            City(157, "خور", stateAlborz),
            City(158, "خوراسگان", stateAlborz),
            City(159, "خورزوق", stateAlborz),
            City(160, "داران", stateAlborz),
            City(161, "دامنه", stateAlborz),
            City(162, "درچه پیاز", stateAlborz),
            City(163, "دستگرد", stateAlborz),
            City(164, "دولت آباد", stateAlborz),
            City(165, "دهاقان", stateAlborz),
            City(166, "دهق", stateAlborz),
            City(167, "دیزیچه", stateAlborz),
            City(168, "رزوه", stateAlborz),
            City(169, "رضوانشهر", stateAlborz),
            City(170, "زاینده رود", stateAlborz),
            City(171, "زرین شهر", stateAlborz),
            City(172, "زواره", stateAlborz),
            City(173, "زیباشهر", stateAlborz),
            City(174, "سده لنجان", stateAlborz),
            City(175, "سفیدشهر", stateAlborz),
            City(176, "سگزی", stateAlborz),
            City(177, "سمیرم", stateAlborz),
            City(178, "شاپورآباد", stateAlborz),
            City(179, "شاهین شهر", stateAlborz),
            City(180, "شهرضا", stateAlborz),
            City(181, "طالخونچه", stateAlborz),
            City(182, "عسگران", stateAlborz),
            City(183, "علویچه", stateAlborz),
            City(184, "فرخی", stateAlborz),
            City(185, "فریدونشهر", stateAlborz),
            City(186, "فلاورجان", stateAlborz),
            City(187, "فولادشهر", stateAlborz),
            City(188, "قمصر", stateAlborz),
            City(189, "قهجاورستان", stateAlborz),
            City(190, "قهدریجان", stateAlborz),
            City(191, "کاشان", stateAlborz),
            City(192, "کرکوند", stateAlborz),
            City(193, "کلیشادوسودرجان", stateAlborz),
            City(194, "کمشچه", stateAlborz),
            City(195, "کمه", stateAlborz),
            City(196, "کوشک", stateAlborz),
            City(197, "کوهپایه", stateAlborz),
            City(198, "کهریزسنگ", stateAlborz),
            City(199, "گرگاب", stateAlborz),
            City(200, "گزبرخوار", stateAlborz),
            City(201, "گلپایگان", stateAlborz),
            City(202, "گلدشت", stateAlborz),
            City(203, "گلشن", stateAlborz),
            City(204, "گلشهر", stateAlborz),
            City(205, "گوگد", stateAlborz),
            City(206, "لای بید", stateAlborz),
            City(207, "مبارکه", stateAlborz),
            City(208, "محمدآباد", stateAlborz),
            City(209, "مشکات", stateAlborz),
            City(210, "منظریه", stateAlborz),
            City(211, "مهاباد", stateAlborz),
            City(212, "میمه", stateAlborz),
            City(213, "نایین", stateAlborz),
            City(214, "نجف آباد", stateAlborz),
            City(215, "نصرآباد", stateAlborz),
            City(216, "نطنز", stateAlborz),
            City(217, "نوش آباد", stateAlborz),
            City(218, "نیاسر", stateAlborz),
            City(219, "نیک آباد", stateAlborz),
            City(220, "ورزنه", stateAlborz),
            City(221, "ورنامخواست", stateAlborz),
            City(222, "وزوان", stateAlborz),
            City(223, "ونک", stateAlborz),
            City(224, "هرند", stateAlborz)
        )
        // Names are not unique across the table. The name at id 211 appears again at id 353 under
        // state 6, and the one at id 212 appears again at id 261 under state 4. Any lookup that
        // must pick exactly one city has to go by City id, not by name.
        stateAlborz.cities = listOf(*citiesAlborz)

        // Third state, id 3, index 2. Nothing in this function checks that state ids are distinct,
        // so keeping them 1 to 31 with no repeats is up to whoever edits these blocks.
        val stateItam = State(3, "البرز")
        // 16 cities, ids 225 to 240, continuing directly from 224.
        val citiesitam = arrayOf(
            City(225, "اشتهارد", stateItam),
            City(226, "آسارا", stateItam),
            City(227, "تنکمان", stateItam),
            City(228, "چهارباغ", stateItam),
            City(229, "سیف آباد", stateItam),
            City(230, "شهرجدیدهشتگرد", stateItam),
            City(231, "طالقان", stateItam),
            City(232, "کرج", stateItam),
            City(233, "کمال شهر", stateItam),
            City(234, "کوهسار", stateItam),
            City(235, "گرمدره", stateItam),
            City(236, "ماهدشت", stateItam),
            City(237, "محمدشهر", stateItam),
            City(238, "مشکین دشت", stateItam),
            City(239, "نظرآباد", stateItam),
            City(240, "هشتگرد", stateItam)
        )
        // Cities are assigned right after this state's own array and before the next State is
        // created, so each block stands alone. A block can be moved or removed without touching
        // its neighbours, as long as allStates is changed to match.
        stateItam.cities = listOf(*citiesitam)

        // Fourth state, id 4, index 3 in allStates.
        val stateIlam = State(4, "ایلام")
        // 21 cities, ids 241 to 261. The last entry, id 261, reuses a name already given to id 212
        // under state 2, so the two differ only by id and parent State.
        val citiesilam = arrayOf(
            City(241, "ارکواز", stateIlam),
            City(242, "ایلام", stateIlam),
            City(243, "ایوان", stateIlam),
            City(244, "آبدانان", stateIlam),
            City(245, "آسمان آباد", stateIlam),
            City(246, "بدره", stateIlam),
            City(247, "پهله", stateIlam),
            City(248, "توحید", stateIlam),
            City(249, "چوار", stateIlam),
            City(250, "دره شهر", stateIlam),
            City(251, "دلگشا", stateIlam),
            City(252, "دهلران", stateIlam),
            City(253, "زرنه", stateIlam),
            City(254, "سراب باغ", stateIlam),
            City(255, "سرابله", stateIlam),
            City(256, "صالح آباد", stateIlam),
            City(257, "لومار", stateIlam),
            City(258, "مورموری", stateIlam),
            City(259, "موسیان", stateIlam),
            City(260, "مهران", stateIlam),
            City(261, "میمه", stateIlam)
        )
        // Sets state 4's list of 21 cities. Every City in it already holds this same State object
        // as its parent.
        stateIlam.cities = listOf(*citiesilam)

        // Fifth state, id 5, index 4. The name string is passed exactly as written, including its
        // inner space.
        val stateAzarShargi = State(5, "آذربایجان شرقی")
        // 58 cities, ids 262 to 319. Within a block, the entry at position k (counting from 0) has
        // id first + k. Here position 11 is id 262 + 11 = 273.
        val citiesAzarShargi = arrayOf(
            City(262, "اسکو", stateAzarShargi),
            City(263, "اهر", stateAzarShargi),
            City(264, "ایلخچی", stateAzarShargi),
            City(265, "آبش احمد", stateAzarShargi),
            City(266, "آذرشهر", stateAzarShargi),
            City(267, "آقکند", stateAzarShargi),
            City(268, "باسمنج", stateAzarShargi),
            City(269, "بخشایش", stateAzarShargi),
            City(270, "بستان آباد", stateAzarShargi),
            City(271, "بناب", stateAzarShargi),
            City(272, "بناب جدید", stateAzarShargi),
            City(273, "تبریز", stateAzarShargi),
            City(274, "ترک", stateAzarShargi),
            City(275, "ترکمانچای", stateAzarShargi),
            City(276, "تسوج", stateAzarShargi),
            City(277, "تیکمه داش", stateAzarShargi),
            City(278, "جلفا", stateAzarShargi),
            City(279, "خاروانا", stateAzarShargi),
            City(280, "خامنه", stateAzarShargi),
            City(281, "خراجو", stateAzarShargi),
            City(282, "خسروشهر", stateAzarShargi),
            City(283, "خمارلو", stateAzarShargi),
            City(284, "خواجه", stateAzarShargi),
            City(285, "دوزدوزان", stateAzarShargi),
            City(286, "زرنق", stateAzarShargi),
            City(287, "زنوز", stateAzarShargi),
            City(288, "سراب", stateAzarShargi),
            City(289, "سردرود", stateAzarShargi),
            City(290, "سیس", stateAzarShargi),
            City(291, "سیه رود", stateAzarShargi),
            City(292, "شبستر", stateAzarShargi),
            City(293, "شربیان", stateAzarShargi),
            City(294, "شرفخانه", stateAzarShargi),
            City(295, "شندآباد", stateAzarShargi),
            City(296, "شهرجدیدسهند", stateAzarShargi),
            City(297, "صوفیان", stateAzarShargi),
            City(298, "عجب شیر", stateAzarShargi),
            City(299, "قره آغاج", stateAzarShargi),
            City(300, "کشکسرای", stateAzarShargi),
            City(301, "کلوانق", stateAzarShargi),
            City(302, "کلیبر", stateAzarShargi),
            City(303, "کوزه کنان", stateAzarShargi),
            City(304, "گوگان", stateAzarShargi),
            City(305, "لیلان", stateAzarShargi),
            City(306, "مراغه", stateAzarShargi),
            City(307, "مرند", stateAzarShargi),
            City(308, "ملکان", stateAzarShargi),
            City(309, "ممقان", stateAzarShargi),
            City(310, "مهربان", stateAzarShargi),
            City(311, "میانه", stateAzarShargi),
            City(312, "نظرکهریزی", stateAzarShargi),
            City(313, "وایقان", stateAzarShargi),
            City(314, "ورزقان", stateAzarShargi),
            City(315, "هادیشهر", stateAzarShargi),
            City(316, "هریس", stateAzarShargi),
            City(317, "هشترود", stateAzarShargi),
            City(318, "هوراند", stateAzarShargi),
            City(319, "یامچی", stateAzarShargi)
        )
        // State 5 now owns 58 cities, the sixth-largest list after the blocks of 100, 93, 72, 64
        // and 62.
        stateAzarShargi.cities = listOf(*citiesAzarShargi)

        // Sixth state, id 6, index 5 in allStates.
        val stateAzarGharbi = State(6, "آذربایجان غربی")
        // 39 cities, ids 320 to 358. Position 33 is id 320 + 33 = 353, whose name also belongs to
        // id 211 under state 2. Position 16 is id 336, whose name recurs at id 607 under state 13.
        val citiesAzarGharbi = arrayOf(
            City(320, "ارومیه", stateAzarGharbi),
            City(321, "اشنویه", stateAzarGharbi),
            City(322, "ایواوغلی", stateAzarGharbi),
            City(323, "آواجیق", stateAzarGharbi),
            City(324, "باروق", stateAzarGharbi),
            City(325, "بازرگان", stateAzarGharbi),
            City(326, "بوکان", stateAzarGharbi),
            City(327, "پلدشت", stateAzarGharbi),
            City(328, "پیرانشهر", stateAzarGharbi),
            City(329, "تازه شهر", stateAzarGharbi),
            City(330, "تکاب", stateAzarGharbi),
            City(331, "چهاربرج", stateAzarGharbi),
            City(332, "خلیفان", stateAzarGharbi),
            City(333, "خوی", stateAzarGharbi),
            City(334, "دیزج دیز", stateAzarGharbi),
            City(335, "ربط", stateAzarGharbi),
            City(336, "سردشت", stateAzarGharbi),
            City(337, "سرو", stateAzarGharbi),
            City(338, "سلماس", stateAzarGharbi),
            City(339, "سیلوانه", stateAzarGharbi),
            City(340, "سیمینه", stateAzarGharbi),
            City(341, "سیه چشمه", stateAzarGharbi),
            City(342, "شاهین دژ", stateAzarGharbi),
            City(343, "شوط", stateAzarGharbi),
            City(344, "فیرورق", stateAzarGharbi),
            City(345, "قره ضیاءالدین", stateAzarGharbi),
            City(346, "قطور", stateAzarGharbi),
            City(347, "قوشچی", stateAzarGharbi),
            City(348, "کشاورز", stateAzarGharbi),
            City(349, "گردکشانه", stateAzarGharbi),
            City(350, "ماکو", stateAzarGharbi),
            City(351, "محمدیار", stateAzarGharbi),
            City(352, "محمودآباد", stateAzarGharbi),
            City(353, "مهاباد", stateAzarGharbi),
            City(354, "میاندوآب", stateAzarGharbi),
            City(355, "میرآباد", stateAzarGharbi),
            City(356, "نالوس", stateAzarGharbi),
            City(357, "نقده", stateAzarGharbi),
            City(358, "نوشین", stateAzarGharbi)
        )
        // Assigns state 6's list of 39 cities. From here on, a search by city name alone can
        // return cities from more than one state.
        stateAzarGharbi.cities = listOf(*citiesAzarGharbi)

        // Seventh state, id 7, index 6.
        val stateBoshehr = State(7, "بوشهر")
        // 32 cities, ids 359 to 390. The entry with id 373 carries the same name string as this
        // State, so a city and its state can share a name.
        val citiesBoshehr = arrayOf(
            City(359, "امام حسن", stateBoshehr),
            City(360, "انارستان", stateBoshehr),
            City(361, "اهرم", stateBoshehr),
            City(362, "آبپخش", stateBoshehr),
            City(363, "آبدان", stateBoshehr),
            City(364, "برازجان", stateBoshehr),
            City(365, "بردخون", stateBoshehr),
            City(366, "بردستان", stateBoshehr),
            City(367, "بندردیر", stateBoshehr),
            City(368, "بندردیلم", stateBoshehr),
            City(369, "بندرریگ", stateBoshehr),
            City(370, "بندرکنگان", stateBoshehr),
            City(371, "بندرگناوه", stateBoshehr),
            City(372, "بنک", stateBoshehr),
            City(373, "بوشهر", stateBoshehr),
            City(374, "تنگ ارم", stateBoshehr),
            City(375, "جم", stateBoshehr),
            City(376, "چغادک", stateBoshehr),
            City(377, "خارک", stateBoshehr),
            City(378, "خورموج", stateBoshehr),
            City(379, "دالکی", stateBoshehr),
            City(380, "دلوار", stateBoshehr),
            City(381, "ریز", stateBoshehr),
            City(382, "سعدآباد", stateBoshehr),
            City(383, "سیراف", stateBoshehr),
            City(384, "شبانکاره", stateBoshehr),
            City(385, "شنبه", stateBoshehr),
            City(386, "عسلویه", stateBoshehr),
            City(387, "کاکی", stateBoshehr),
            City(388, "کلمه", stateBoshehr),
            City(389, "نخل تقی", stateBoshehr),
            City(390, "وحدتیه", stateBoshehr)
        )
        // State 7 now holds 32 cities. State 29 holds the same number.
        stateBoshehr.cities = listOf(*citiesBoshehr)

        // Eighth state, id 8, index 7 in allStates.
        val stateTehranProvince = State(8, "تهران")
        // 41 cities, ids 391 to 431. Id 406 shares its name with ids 152 (state 2) and 734 (state
        // 17). Id 414 shares its name with ids 256, 524 and 1195 under states 4, 11 and 30.
        val citiestehran = arrayOf(
            City(391, "ارجمند", stateTehranProvince),
            City(392, "اسلامشهر", stateTehranProvince),
            City(393, "اندیشه", stateTehranProvince),
            City(394, "آبسرد", stateTehranProvince),
            City(395, "آبعلی", stateTehranProvince),
            City(396, "باغستان", stateTehranProvince),
            City(397, "باقرشهر", stateTehranProvince),
            City(398, "بومهن", stateTehranProvince),
            City(399, "پاکدشت", stateTehranProvince),
            City(400, "پردیس", stateTehranProvince),
            City(401, "پیشوا", stateTehranProvince),
            City(402, "تجریش", stateTehranProvince),
            City(403, "تهران", stateTehranProvince),
            City(404, "جوادآباد", stateTehranProvince),
            City(405, "چهاردانگه", stateTehranProvince),
            City(406, "حسن آباد", stateTehranProvince),
            City(407, "دماوند", stateTehranProvince),
            City(408, "رباط کریم", stateTehranProvince),
            City(409, "رودهن", stateTehranProvince),
            City(410, "ری", stateTehranProvince),
            City(411, "شاهدشهر", stateTehranProvince),
            City(412, "شریف آباد", stateTehranProvince),
            City(413, "شهریار", stateTehranProvince),
            City(414, "صالح آباد", stateTehranProvince),
            City(415, "صباشهر", stateTehranProvince),
            City(416, "صفادشت", stateTehranProvince),
            City(417, "فردوسیه", stateTehranProvince),
            City(418, "فرون آباد", stateTehranProvince),
            City(419, "فشم", stateTehranProvince),
            City(420, "فیروزکوه", stateTehranProvince),
            City(421, "قدس", stateTehranProvince),
            City(422, "قرچک", stateTehranProvince),
            City(423, "کهریزک", stateTehranProvince),
            City(424, "کیلان", stateTehranProvince),
            City(425, "گلستان", stateTehranProvince),
            City(426, "لواسان", stateTehranProvince),
            City(427, "ملارد", stateTehranProvince),
            City(428, "نسیم شهر", stateTehranProvince),
            City(429, "نصیرآباد", stateTehranProvince),
            City(430, "وحیدیه", stateTehranProvince),
            City(431, "ورامین", stateTehranProvince)
        )
        // Sets state 8's 41 cities. Id 403 here also matches its State's name.
        stateTehranProvince.cities = listOf(*citiestehran)

        // Ninth state, id 9, index 8.
        val stateChaharMahal = State(9, "چهارمحال وبختیاری")
        // 27 cities, ids 432 to 458. State 30 has the same count.
        val citiesChaharMahal = arrayOf(
            City(432, "اردل", stateChaharMahal),
            City(433, "آلونی", stateChaharMahal),
            City(434, "باباحیدر", stateChaharMahal),
            City(435, "بروجن", stateChaharMahal),
            City(436, "بلداجی", stateChaharMahal),
            City(437, "بن", stateChaharMahal),
            City(438, "جونقان", stateChaharMahal),
            City(439, "چلگرد", stateChaharMahal),
            City(440, "سامان", stateChaharMahal),
            City(441, "سفیددشت", stateChaharMahal),
            City(442, "سودجان", stateChaharMahal),
            City(443, "سورشجان", stateChaharMahal),
            City(444, "شلمزار", stateChaharMahal),
            City(445, "شهرکرد", stateChaharMahal),
            City(446, "طاقانک", stateChaharMahal),
            City(447, "فارسان", stateChaharMahal),
            City(448, "فرادنبه", stateChaharMahal),
            City(449, "فرخ شهر", stateChaharMahal),
            City(450, "کیان", stateChaharMahal),
            City(451, "گندمان", stateChaharMahal),
            City(452, "گهرو", stateChaharMahal),
            City(453, "لردگان", stateChaharMahal),
            City(454, "مال خلیفه", stateChaharMahal),
            City(455, "ناغان", stateChaharMahal),
            City(456, "نافچ", stateChaharMahal),
            City(457, "نقنه", stateChaharMahal),
            City(458, "هفشجان", stateChaharMahal)
        )
        // State 9's list of 27 is in place. The next block starts at id 459.
        stateChaharMahal.cities = listOf(*citiesChaharMahal)

        // Tenth state, id 10, index 9 in allStates.
        val stateKhorasanJonobi = State(10, "خراسان جنوبی")
        // 25 cities, ids 459 to 483. Id 467 shares its name with ids 732 and 1160 under states 17
        // and 29.
        val citiesKhorasanJonobi = arrayOf(
            City(459, "ارسک", stateKhorasanJonobi),
            City(460, "اسدیه", stateKhorasanJonobi),
            City(461, "اسفدن", stateKhorasanJonobi),
            City(462, "اسلامیه", stateKhorasanJonobi),
            City(463, "آرین شهر", stateKhorasanJonobi),
            City(464, "آیسک", stateKhorasanJonobi),
            City(465, "بشرویه", stateKhorasanJonobi),
            City(466, "بیرجند", stateKhorasanJonobi),
            City(467, "حاجی آباد", stateKhorasanJonobi),
            City(468, "خضری دشت بیاض", stateKhorasanJonobi),
            City(469, "خوسف", stateKhorasanJonobi),
            City(470, "زهان", stateKhorasanJonobi),
            City(471, "سرایان", stateKhorasanJonobi),
            City(472, "سربیشه", stateKhorasanJonobi),
            City(473, "سه قلعه", stateKhorasanJonobi),
            City(474, "شوسف", stateKhorasanJonobi),
            City(475, "طبس مسینا", stateKhorasanJonobi),
            City(476, "فردوس", stateKhorasanJonobi),
            City(477, "قاین", stateKhorasanJonobi),
            City(478, "قهستان", stateKhorasanJonobi),
            City(479, "گزیک", stateKhorasanJonobi),
            City(480, "محمد شهر", stateKhorasanJonobi),
            City(481, "مود", stateKhorasanJonobi),
            City(482, "نهبندان", stateKhorasanJonobi),
            City(483, "نیمبلوک", stateKhorasanJonobi)
        )
        // Assigns state 10's 25 cities. Five states (10, 18, 20, 24 and 26) have exactly 25.
        stateKhorasanJonobi.cities = listOf(*citiesKhorasanJonobi)

        // Eleventh state, id 11, index 10.
        val stateKhorasanRazavi = State(11, "خراسان رضوی")
        // 72 cities, ids 484 to 555, the third-largest block. Id 507 repeats the name of id 164
        // (state 2), and id 526 repeats the name of id 1223 (state 31).
        val citiesKhorasanRazavi = arrayOf(
            City(484, "احمدآبادصولت", stateKhorasanRazavi),
            City(485, "انابد", stateKhorasanRazavi),
            City(486, "باجگیران", stateKhorasanRazavi),
            City(487, "باخرز", stateKhorasanRazavi),
            City(488, "بار", stateKhorasanRazavi),
            City(489, "بایگ", stateKhorasanRazavi),
            City(490, "بجستان", stateKhorasanRazavi),
            City(491, "بردسکن", stateKhorasanRazavi),
            City(492, "بیدخت", stateKhorasanRazavi),
            City(493, "تایباد", stateKhorasanRazavi),
            City(494, "تربت جام", stateKhorasanRazavi),
            City(495, "تربت حیدریه", stateKhorasanRazavi),
            City(496, "جغتای", stateKhorasanRazavi),
            City(497, "جنگل", stateKhorasanRazavi),
            City(498, "چاپشلو", stateKhorasanRazavi),
            City(499, "چکنه", stateKhorasanRazavi),
            City(500, "چناران", stateKhorasanRazavi),
            City(501, "خرو", stateKhorasanRazavi),
            City(502, "خلیل آباد", stateKhorasanRazavi),
            City(503, "خواف", stateKhorasanRazavi),
            City(504, "داورزن", stateKhorasanRazavi),
            City(505, "درگز", stateKhorasanRazavi),
            City(506, "درود", stateKhorasanRazavi),
            City(507, "دولت آباد", stateKhorasanRazavi),
            City(508, "رباط سنگ", stateKhorasanRazavi),
            City(509, "رشتخوار", stateKhorasanRazavi),
            City(510, "رضویه", stateKhorasanRazavi),
            City(511, "روداب", stateKhorasanRazavi),
            City(512, "ریوش", stateKhorasanRazavi),
            City(513, "سبزوار", stateKhorasanRazavi),
            City(514, "سرخس", stateKhorasanRazavi),
            City(515, "سفیدسنگ", stateKhorasanRazavi),
            City(516, "سلامی", stateKhorasanRazavi),
            City(517, "سلطان آباد", stateKhorasanRazavi),
            City(518, "سنگان", stateKhorasanRazavi),
            City(519, "شادمهر", stateKhorasanRazavi),
            City(520, "شاندیز", stateKhorasanRazavi),
            City(521, "ششتمد", stateKhorasanRazavi),
            City(522, "شهرآباد", stateKhorasanRazavi),
            City(523, "شهرزو", stateKhorasanRazavi),
            City(524, "صالح آباد", stateKhorasanRazavi),
            City(525, "طرقبه", stateKhorasanRazavi),
            City(526, "عشق آباد", stateKhorasanRazavi),
            City(527, "فرهادگرد", stateKhorasanRazavi),
            City(528, "فریمان", stateKhorasanRazavi),
            City(529, "فیروزه", stateKhorasanRazavi),
            City(530, "فیض آباد", stateKhorasanRazavi),
            City(531, "قاسم آباد", stateKhorasanRazavi),
            City(532, "قدمگاه", stateKhorasanRazavi),
            City(533, "قلندرآباد", stateKhorasanRazavi),
            City(534, "قوچان", stateKhorasanRazavi),
            City(535, "کاخک", stateKhorasanRazavi),
            City(536, "کاریز", stateKhorasanRazavi),
            City(537, "کاشمر", stateKhorasanRazavi),
            City(538, "کدکن", stateKhorasanRazavi),
            City(539, "کلات", stateKhorasanRazavi),
            City(540, "کندر", stateKhorasanRazavi),
            City(541, "گلمکان", stateKhorasanRazavi),
            City(542, "گناباد", stateKhorasanRazavi),
            City(543, "لطف آباد", stateKhorasanRazavi),
            City(544, "مزدآوند", stateKhorasanRazavi),
            City(545, "مشهد", stateKhorasanRazavi),
            City(546, "مشهدریزه", stateKhorasanRazavi),
            City(547, "ملک آباد", stateKhorasanRazavi),
            City(548, "نشتیفان", stateKhorasanRazavi),
            City(549, "نصر آباد", stateKhorasanRazavi),
            City(550, "نقاب", stateKhorasanRazavi),
            City(551, "نوخندان", stateKhorasanRazavi),
            City(552, "نیشابور", stateKhorasanRazavi),
            City(553, "نیل شهر", stateKhorasanRazavi),
            City(554, "همت آباد", stateKhorasanRazavi),
            City(555, "یونسی", stateKhorasanRazavi)
        )
        // State 11 now owns 72 cities. Ids 484 through 555 are the only ones in the table that
        // point to this State.
        stateKhorasanRazavi.cities = listOf(*citiesKhorasanRazavi)

        // Twelfth state, id 12, index 11.
        val stateKhorasanShomali = State(12, "خراسان شمالی")
        // 18 cities, ids 556 to 573. Id 569 shares its name with id 618 under state 13.
        val citiesKhorasanShomali = arrayOf(
            City(556, "اسفراین", stateKhorasanShomali),
            City(557, "ایور", stateKhorasanShomali),
            City(558, "آشخانه", stateKhorasanShomali),
            City(559, "بجنورد", stateKhorasanShomali),
            City(560, "پیش قلعه", stateKhorasanShomali),
            City(561, "تیتکانلو", stateKhorasanShomali),
            City(562, "جاجرم", stateKhorasanShomali),
            City(563, "حصارگرمخان", stateKhorasanShomali),
            City(564, "درق", stateKhorasanShomali),
            City(565, "راز", stateKhorasanShomali),
            City(566, "سنخواست", stateKhorasanShomali),
            City(567, "شوقان", stateKhorasanShomali),
            City(568, "شیروان", stateKhorasanShomali),
            City(569, "صفی آباد", stateKhorasanShomali),
            City(570, "فاروج", stateKhorasanShomali),
            City(571, "قاضی", stateKhorasanShomali),
            City(572, "گرمه", stateKhorasanShomali),
            City(573, "لوجلی", stateKhorasanShomali)
        )
        // Sets state 12's 18 cities. State 14 has the same count.
        stateKhorasanShomali.cities = listOf(*citiesKhorasanShomali)

        // Thirteenth state, id 13, index 12 in allStates.
        val stateKhozestan = State(13, "خوزستان")
        // 62 cities, ids 574 to 635. Position 33 is id 574 + 33 = 607, whose name also belongs to
        // id 336 under state 6.
        val citiesKhozestan = arrayOf(
            City(574, "اروندکنار", stateKhozestan),
            City(575, "الوان", stateKhozestan),
            City(576, "امیدیه", stateKhozestan),
            City(577, "اندیمشک", stateKhozestan),
            City(578, "اهواز", stateKhozestan),
            City(579, "ایذه", stateKhozestan),
            City(580, "آبادان", stateKhozestan),
            City(581, "آغاجاری", stateKhozestan),
            City(582, "باغ ملک", stateKhozestan),
            City(583, "بستان", stateKhozestan),
            City(584, "بندرامام خمینی", stateKhozestan),
            City(585, "بندرماهشهر", stateKhozestan),
            City(586, "بهبهان", stateKhozestan),
            City(587, "ترکالکی", stateKhozestan),
            City(588, "جایزان", stateKhozestan),
            City(589, "جنت مکان", stateKhozestan),
            City(590, "چغامیش", stateKhozestan),
            City(591, "چمران", stateKhozestan),
            City(592, "چویبده", stateKhozestan),
            City(593, "حر", stateKhozestan),
            City(594, "حسینیه", stateKhozestan),
            City(595, "حمزه", stateKhozestan),
            City(596, "حمیدیه", stateKhozestan),
            City(597, "خرمشهر", stateKhozestan),
            City(598, "دارخوین", stateKhozestan),
            City(599, "دزآب", stateKhozestan),
            City(600, "دزفول", stateKhozestan),
            City(601, "دهدز", stateKhozestan),
            City(602, "رامشیر", stateKhozestan),
            City(603, "رامهرمز", stateKhozestan),
            City(604, "رفیع", stateKhozestan),
            City(605, "زهره", stateKhozestan),
            City(606, "سالند", stateKhozestan),
            City(607, "سردشت", stateKhozestan),
            City(608, "سماله", stateKhozestan),
            City(609, "سوسنگرد", stateKhozestan),
            City(610, "شادگان", stateKhozestan),
            City(611, "شاوور", stateKhozestan),
            City(612, "شرافت", stateKhozestan),
            City(613, "شوش", stateKhozestan),
            City(614, "شوشتر", stateKhozestan),
            City(615, "شیبان", stateKhozestan),
            City(616, "صالح شهر", stateKhozestan),
            City(617, "صالح مشطط", stateKhozestan),
            City(618, "صفی آباد", stateKhozestan),
            City(619, "صیدون", stateKhozestan),
            City(620, "قلعه تل", stateKhozestan),
            City(621, "قلعه خواجه", stateKhozestan),
            City(622, "گتوند", stateKhozestan),
            City(623, "گوریه", stateKhozestan),
            City(624, "لالی", stateKhozestan),
            City(625, "مسجدسلیمان", stateKhozestan),
            City(626, "مشراگه", stateKhozestan),
            City(627, "مقاومت", stateKhozestan),
            City(628, "ملاثانی", stateKhozestan),
            City(629, "میانرود", stateKhozestan),
            City(630, "میداود", stateKhozestan),
            City(631, "مینوشهر", stateKhozestan),
            City(632, "ویس", stateKhozestan),
            City(633, "هفتگل", stateKhozestan),
            City(634, "هندیجان", stateKhozestan),
            City(635, "هویزه", stateKhozestan)
        )
        // State 13's list of 62 is in place. The next id used is 636.
        stateKhozestan.cities = listOf(*citiesKhozestan)

        // Fourteenth state, id 14, index 13.
        val stateZanjan = State(14, "زنجان")
        // 18 cities, ids 636 to 653. Id 645 uses the same name string as this State.
        val citieszanjan = arrayOf(
            City(636, "ابهر", stateZanjan),
            City(637, "ارمغانخانه", stateZanjan),
            City(638, "آب بر", stateZanjan),
            City(639, "چورزق", stateZanjan),
            City(640, "حلب", stateZanjan),
            City(641, "خرمدره", stateZanjan),
            City(642, "دندی", stateZanjan),
            City(643, "زرین آباد", stateZanjan),
            City(644, "زرین رود", stateZanjan),
            City(645, "زنجان", stateZanjan),
            City(646, "سجاس", stateZanjan),
            City(647, "سلطانیه", stateZanjan),
            City(648, "سهرورد", stateZanjan),
            City(649, "صایین قلعه", stateZanjan),
            City(650, "قیدار", stateZanjan),
            City(651, "گرماب", stateZanjan),
            City(652, "ماه نشان", stateZanjan),
            City(653, "هیدج", stateZanjan)
        )
        // Assigns state 14's 18 cities.
        stateZanjan.cities = listOf(*citieszanjan)

        // Fifteenth state, id 15, index 14.
        val stateSemnan = State(15, "سمنان")
        // 17 cities, ids 654 to 670. Id 663 carries the same name as its State.
        val citiesSemnan = arrayOf(
            City(654, "امیریه", stateSemnan),
            City(655, "ایوانکی", stateSemnan),
            City(656, "آرادان", stateSemnan),
            City(657, "بسطام", stateSemnan),
            City(658, "بیارجمند", stateSemnan),
            City(659, "دامغان", stateSemnan),
            City(660, "درجزین", stateSemnan),
            City(661, "دیباج", stateSemnan),
            City(662, "سرخه", stateSemnan),
            City(663, "سمنان", stateSemnan),
            City(664, "شاهرود", stateSemnan),
            City(665, "شهمیرزاد", stateSemnan),
            City(666, "کلاته خیج", stateSemnan),
            City(667, "گرمسار", stateSemnan),
            City(668, "مجن", stateSemnan),
            City(669, "مهدی شهر", stateSemnan),
            City(670, "میامی", stateSemnan)
        )
        // Sets state 15's 17 cities. The next block resumes at id 671.
        stateSemnan.cities = listOf(*citiesSemnan)

        // Sixteenth state, id 16, index 15.
        val stateSistan = State(16, "سیستان وبلوچستان")
        // 37 cities, ids 671 to 707. Id 700 shares its name with id 909 under state 21.
        val citiesSistan = arrayOf(
            City(671, "ادیمی", stateSistan),
            City(672, "اسپکه", stateSistan),
            City(673, "ایرانشهر", stateSistan),
            City(674, "بزمان", stateSistan),
            City(675, "بمپور", stateSistan),
            City(676, "بنت", stateSistan),
            City(677, "بنجار", stateSistan),
            City(678, "پیشین", stateSistan),
            City(679, "جالق", stateSistan),
            City(680, "چاه بهار", stateSistan),
            City(681, "خاش", stateSistan),
            City(682, "دوست محمد", stateSistan),
            City(683, "راسک", stateSistan),
            City(684, "زابل", stateSistan),
            City(685, "زابلی", stateSistan),
            City(686, "زاهدان", stateSistan),
            City(687, "زرآباد", stateSistan),
            City(688, "زهک", stateSistan),
            City(689, "سراوان", stateSistan),
            City(690, "سرباز", stateSistan),
            City(691, "سوران", stateSistan),
            City(692, "سیرکان", stateSistan),
            City(693, "علی اکبر", stateSistan),
            City(694, "فنوج", stateSistan),
            City(695, "قصرقند", stateSistan),
            City(696, "کنارک", stateSistan),
            City(697, "گشت", stateSistan),
            City(698, "گلموتی", stateSistan),
            City(699, "محمدان", stateSistan),
            City(700, "محمد آباد", stateSistan),
            City(701, "محمدی", stateSistan),
            City(702, "میرجاوه", stateSistan),
            City(703, "نصرت آباد", stateSistan),
            City(704, "نگور", stateSistan),
            City(705, "نوک آباد", stateSistan),
            City(706, "نیک شهر", stateSistan),
            City(707, "هیدوج", stateSistan)
        )
        // State 16 now holds 37 cities.
        stateSistan.cities = listOf(*citiesSistan)

        // Seventeenth state, id 17, index 16 in allStates.
        val stateFars = State(17, "فارس")
        // 93 cities, ids 708 to 800, the second-largest block. Id 708 repeats the name at id 1211
        // (state 31), id 740 repeats id 157 (state 2), and id 800 repeats id 919 (state 21).
        val citiesFars = arrayOf(
            City(708, "اردکان", stateFars),
            City(709, "ارسنجان", stateFars),
            City(710, "استهبان", stateFars),
            City(711, "اسیر", stateFars),
            City(712, "اشکنان", stateFars),
            City(713, "افزر", stateFars),
            City(714, "اقلید", stateFars),
            City(715, "امام شهر", stateFars),
            City(716, "اوز", stateFars),
            City(717, "اهل", stateFars),
            City(718, "ایج", stateFars),
            City(719, "ایزدخواست", stateFars),
            City(720, "آباده", stateFars),
            City(721, "آباده طشک", stateFars),
            City(722, "باب انار", stateFars),
            City(723, "بالاده", stateFars),
            City(724, "بنارویه", stateFars),
            City(725, "بوانات", stateFars),
            City(726, "بهمن", stateFars),
            City(727, "بیرم", stateFars),
            City(728, "بیضا", stateFars),
            City(729, "جنت شهر", stateFars),
            City(730, "جویم", stateFars),
            City(731, "جهرم", stateFars),
            City(732, "حاجی آباد", stateFars),
            City(733, "حسامی", stateFars),
            City(734, "حسن آباد", stateFars),
            City(735, "خانه زنیان", stateFars),
            City(736, "خاوران", stateFars),
            City(737, "خرامه", stateFars),
            City(738, "خشت", stateFars),
            City(739, "خنج", stateFars),
            City(740, "خور", stateFars),
            City(741, "خومه زار", stateFars),
            City(742, "داراب", stateFars),
            City(743, "داریان", stateFars),
            City(744, "دبیران", stateFars),
            City(745, "دژکرد", stateFars),
            City(746, "دوبرجی", stateFars),
            City(747, "دوزه", stateFars),
            City(748, "دهرم", stateFars),
            City(749, "رامجرد", stateFars),
            City(750, "رونیز", stateFars),
            City(751, "زاهدشهر", stateFars),
            City(752, "زرقان", stateFars),
            City(753, "سده", stateFars),
            City(754, "سروستان", stateFars),
            City(755, "سعادت شهر", stateFars),
            City(756, "سورمق", stateFars),
            City(757, "سیدان", stateFars),
            City(758, "ششده", stateFars),
            City(759, "شهر جدید صدرا", stateFars),
            City(760, "شهرپیر", stateFars),
            City(761, "شیراز", stateFars),
            City(762, "صغاد", stateFars),
            City(763, "صفاشهر", stateFars),
            City(764, "علامرودشت", stateFars),
            City(765, "عمادده", stateFars),
            City(766, "فدامی", stateFars),
            City(767, "فراشبند", stateFars),
            City(768, "فسا", stateFars),
            City(769, "فیروزآباد", stateFars),
            City(770, "قادرآباد", stateFars),
            City(771, "قایمیه", stateFars),
            City(772, "قطب آباد", stateFars),
            City(773, "قطرویه", stateFars),
            City(774, "قیر", stateFars),
            City(775, "کارزین", stateFars),
            City(776, "کازرون", stateFars),
            City(777, "کامفیروز", stateFars),
            City(778, "کره ای", stateFars),
            City(779, "کنارتخته", stateFars),
            City(780, "کوار", stateFars),
            City(781, "کوهنجان", stateFars),
            City(782, "گراش", stateFars),
            City(783, "گله دار", stateFars),
            City(784, "لار", stateFars),
            City(785, "لامرد", stateFars),
            City(786, "لپویی", stateFars),
            City(787, "لطیفی", stateFars),
            City(788, "مبارک آباد", stateFars),
            City(789, "مرودشت", stateFars),
            City(790, "مشکان", stateFars),
            City(791, "مصیری", stateFars),
            City(792, "مهر", stateFars),
            City(793, "میمند", stateFars),
            City(794, "نوبندگان", stateFars),
            City(795, "نوجین", stateFars),
            City(796, "نودان", stateFars),
            City(797, "نورآباد", stateFars),
            City(798, "نی ریز", stateFars),
            City(799, "وراوی", stateFars),
            City(800, "هماشهر", stateFars)
        )
        // Assigns state 17's 93 cities. Because listOf keeps array order, the list's last element
        // is id 800.
        stateFars.cities = listOf(*citiesFars)

        // Eighteenth state, id 18, index 17.
        val stategazvin = State(18, "قزوین")
        // 25 cities, ids 801 to 825. Id 820 matches its State's name.
        val citiesgazvin = arrayOf(
            City(801, "ارداق", stategazvin),
            City(802, "اسفرورین", stategazvin),
            City(803, "اقبالیه", stategazvin),
            City(804, "الوند", stategazvin),
            City(805, "آبگرم", stategazvin),
            City(806, "آبیک", stategazvin),
            City(807, "آوج", stategazvin),
            City(808, "بویین زهرا", stategazvin),
            City(809, "بیدستان", stategazvin),
            City(810, "تاکستان", stategazvin),
            City(811, "خاکعلی", stategazvin),
            City(812, "خرمدشت", stategazvin),
            City(813, "دانسفهان", stategazvin),
            City(814, "رازمیان", stategazvin),
            City(815, "سگزآباد", stategazvin),
            City(816, "سیردان", stategazvin),
            City(817, "شال", stategazvin),
            City(818, "شریفیه", stategazvin),
            City(819, "ضیاءآباد", stategazvin),
            City(820, "قزوین", stategazvin),
            City(821, "کوهین", stategazvin),
            City(822, "محمدیه", stategazvin),
            City(823, "محمودآبادنمونه", stategazvin),
            City(824, "معلم کلایه", stategazvin),
            City(825, "نرجه", stategazvin)
        )
        // Sets state 18's 25 cities.
        stategazvin.cities = listOf(*citiesgazvin)

        // Nineteenth state, id 19, index 18 in allStates.
        val stateQom = State(19, "قم")
        // 6 cities, ids 826 to 831, the smallest block in the table. Id 829 carries the same name
        // as this State.
        val citiesqom = arrayOf(
            City(826, "جعفریه", stateQom),
            City(827, "دستجرد", stateQom),
            City(828, "سلفچگان", stateQom),
            City(829, "قم", stateQom),
            City(830, "قنوات", stateQom),
            City(831, "کهک", stateQom)
        )
        // Assigns state 19's 6 cities. The next block starts at 832.
        stateQom.cities = listOf(*citiesqom)

        // ────────────── ۲۰. کردستان ──────────────
        val stateKordestan = State(20, "کردستان")
        // 25 cities for state 20 (index 19), ids 832 to 856.
        val citieskordestan = arrayOf(
            City(832, "آرمرده", stateKordestan),
            City(833, "بابارشانی", stateKordestan),
            City(834, "بانه", stateKordestan),
            City(835, "بلبان آباد", stateKordestan),
            City(836, "بویین سفلی", stateKordestan),
            City(837, "بیجار", stateKordestan),
            City(838, "چناره", stateKordestan),
            City(839, "دزج", stateKordestan),
            City(840, "دلبران", stateKordestan),
            City(841, "دهگلان", stateKordestan),
            City(842, "دیواندره", stateKordestan),
            City(843, "زرینه", stateKordestan),
            City(844, "سروآباد", stateKordestan),
            City(845, "سریش آباد", stateKordestan),
            City(846, "سقز", stateKordestan),
            City(847, "سنندج", stateKordestan),
            City(848, "شویشه", stateKordestan),
            City(849, "صاحب", stateKordestan),
            City(850, "قروه", stateKordestan),
            City(851, "کامیاران", stateKordestan),
            City(852, "کانی دیناره", stateKordestan),
            City(853, "کانی سور", stateKordestan),
            City(854, "مریوان", stateKordestan),
            City(855, "موچش", stateKordestan),
            City(856, "یاسوکند", stateKordestan)
        )
        // Sets state 20's list of 25 cities.
        stateKordestan.cities = listOf(*citieskordestan)

        // Twenty-first state, id 21, held in the variable state, which is listed under that name
        // in allStates at index 20.
        val state = State(21, "کرمان")
        // 64 cities, ids 857 to 920, the fourth-largest block. Id 885 shares its name with id 1015
        // under state 25, and id 900 matches this State's name.
        val cities = arrayOf(
            City(857, "اختیارآباد", state),
            City(858, "ارزوییه", state),
            City(859, "امین شهر", state),
            City(860, "انار", state),
            City(861, "اندوهجرد", state),
            City(862, "باغین", state),
            City(863, "بافت", state),
            City(864, "بردسیر", state),
            City(865, "بروات", state),
            City(866, "بزنجان", state),
            City(867, "بم", state),
            City(868, "بهرمان", state),
            City(869, "پاریز", state),
            City(870, "جبالبارز", state),
            City(871, "جوپار", state),
            City(872, "جوزم", state),
            City(873, "جیرفت", state),
            City(874, "چترود", state),
            City(875, "خاتون آباد", state),
            City(876, "خانوک", state),
            City(877, "خورسند", state),
            City(878, "درب بهشت", state),
            City(879, "دوساری", state),
            City(880, "دهج", state),
            City(881, "رابر", state),
            City(882, "راور", state),
            City(883, "راین", state),
            City(884, "رفسنجان", state),
            City(885, "رودبار", state),
            City(886, "ریحان شهر", state),
            City(887, "زرند", state),
            City(888, "زنگی آباد", state),
            City(889, "زیدآباد", state),
            City(890, "سرچشمه", state),
            City(891, "سیرجان", state),
            City(892, "شهداد", state),
            City(893, "شهربابک", state),
            City(894, "صفاییه", state),
            City(895, "عنبرآباد", state),
            City(896, "فاریاب", state),
            City(897, "فهرج", state),
            City(898, "قلعه گنج", state),
            City(899, "کاظم آباد", state),
            City(900, "کرمان", state),
            City(901, "کشکوییه", state),
            City(902, "کوهبنان", state),
            City(903, "کهنوج", state),
            City(904, "کیانشهر", state),
            City(905, "گلباف", state),
            City(906, "گلزار", state),
            City(907, "لاله زار", state),
            City(908, "ماهان", state),
            City(909, "محمد آباد", state),
            City(910, "محی آباد", state),
            City(911, "مردهک", state),
            City(912, "منوجان", state),
            City(913, "نجف شهر", state),
            City(914, "نرماشیر", state),
            City(915, "نظام شهر", state),
            City(916, "نگار", state),
            City(917, "نودژ", state),
            City(918, "هجدک", state),
            City(919, "هماشهر", state),
            City(920, "یزدان شهر", state)
        )
        // Assigns state 21's 64 cities.
        state.cities = listOf(*cities)

        // ────────────── ۲۲. کرمانشاه ──────────────
        val state22 = State(22, "کرمانشاه")
        // 29 cities for state 22 (index 21), ids 921 to 949. Id 939 carries the same name as its
        // State.
        val cities22 = arrayOf(
            City(921, "ازگله", state22),
            City(922, "اسلام آبادغرب", state22),
            City(923, "باینگان", state22),
            City(924, "بیستون", state22),
            City(925, "پاوه", state22),
            City(926, "تازه آباد", state22),
            City(927, "جوانرود", state22),
            City(928, "حمیل", state22),
            City(929, "رباط", state22),
            City(930, "روانسر", state22),
            City(931, "سرپل ذهاب", state22),
            City(932, "سرمست", state22),
            City(933, "سطر", state22),
            City(934, "سنقر", state22),
            City(935, "سومار", state22),
            City(936, "شاهو", state22),
            City(937, "صحنه", state22),
            City(938, "قصرشیرین", state22),
            City(939, "کرمانشاه", state22),
            City(940, "کرندغرب", state22),
            City(941, "کنگاور", state22),
            City(942, "کوزران", state22),
            City(943, "گهواره", state22),
            City(944, "گیلانغرب", state22),
            City(945, "میان راهان", state22),
            City(946, "نودشه", state22),
            City(947, "نوسود", state22),
            City(948, "هرسین", state22),
            City(949, "هلشی", state22)
        )
        // Sets state 22's 29 cities. The next id is 950.
        state22.cities = listOf(*cities22)

        // ────────────── ۲۳. کهگیلویه و بویراحمد ──────────────
        val state23 = State(23, "کهگیلویه وبویراحمد")
        // 16 cities for state 23 (index 22), ids 950 to 965, the same count as state 3.
        val cities23 = arrayOf(
            City(950, "باشت", state23),
            City(951, "پاتاوه", state23),
            City(952, "چرام", state23),
            City(953, "چیتاب", state23),
            City(954, "دوگنبدان", state23),
            City(955, "دهدشت", state23),
            City(956, "دیشموک", state23),
            City(957, "سوق", state23),
            City(958, "سی سخت", state23),
            City(959, "قلعه رییسی", state23),
            City(960, "گراب سفلی", state23),
            City(961, "لنده", state23),
            City(962, "لیکک", state23),
            City(963, "مادوان", state23),
            City(964, "مارگون", state23),
            City(965, "یاسوج", state23)
        )
        // State 23 now owns 16 cities.
        state23.cities = listOf(*cities23)

        // ────────────── ۲۴. گلستان ──────────────
        val state24 = State(24, "گلستان")
        // 25 cities for state 24 (index 23), ids 966 to 990.
        val cities24 = arrayOf(
            City(966, "انبارآلوم", state24),
            City(967, "اینچه برون", state24),
            City(968, "آزادشهر", state24),
            City(969, "آق قلا", state24),
            City(970, "بندرگز", state24),
            City(971, "ترکمن", state24),
            City(972, "جلین", state24),
            City(973, "خان ببین", state24),
            City(974, "دلند", state24),
            City(975, "رامیان", state24),
            City(976, "سرخنکلاته", state24),
            City(977, "سیمین شهر", state24),
            City(978, "علی آباد", state24),
            City(979, "فاضل آباد", state24),
            City(980, "کردکوی", state24),
            City(981, "کلاله", state24),
            City(982, "گالیکش", state24),
            City(983, "گرگان", state24),
            City(984, "گمیش تپه", state24),
            City(985, "گنبد کاووس", state24),
            City(986, "مراوه تپه", state24),
            City(987, "مینودشت", state24),
            City(988, "نگین شهر", state24),
            City(989, "نوده خاندوز", state24),
            City(990, "نوکنده", state24)
        )
        // Assigns state 24's 25 cities. The next block begins at 991.
        state24.cities = listOf(*cities24)
        // Twenty-fifth state, id 25, index 24. It is built the same way as the blocks above.
        val stateGile = State(25, "گیلان")
        // 51 cities, ids 991 to 1041. Position 23 is id 991 + 23 = 1014, whose name also belongs
        // to id 169 under state 2.
        val citiesGile = arrayOf(
            City(991, "احمدسرگوراب", stateGile),
            City(992, "اسالم", stateGile),
            City(993, "اطاقور", stateGile),
            City(994, "املش", stateGile),
            City(995, "آستارا", stateGile),
            City(996, "آستانه اشرفیه", stateGile),
            City(997, "بازارجمعه", stateGile),
            City(998, "بره سر", stateGile),
            City(999, "بندرانزلی", stateGile),
            City(1000, "پره سر", stateGile),
            City(1001, "توتکابن", stateGile),
            City(1002, "جیرنده", stateGile),
            City(1003, "چابکسر", stateGile),
            City(1004, "چاف وچمخاله", stateGile),
            City(1005, "چوبر", stateGile),
            City(1006, "حویق", stateGile),
            City(1007, "خشکبیجار", stateGile),
            City(1008, "خمام", stateGile),
            City(1009, "دیلمان", stateGile),
            City(1010, "رانکوه", stateGile),
            City(1011, "رحیم آباد", stateGile),
            City(1012, "رستم آباد", stateGile),
            City(1013, "رشت", stateGile),
            City(1014, "رضوانشهر", stateGile),
            City(1015, "رودبار", stateGile),
            City(1016, "رودبنه", stateGile),
            City(1017, "رودسر", stateGile),
            City(1018, "سنگر", stateGile),
            City(1019, "سیاهکل", stateGile),
            City(1020, "شفت", stateGile),
            City(1021, "شلمان", stateGile),
            City(1022, "صومعه سرا", stateGile),
            City(1023, "فومن", stateGile),
            City(1024, "کلاچای", stateGile),
            City(1025, "کوچصفهان", stateGile),
            City(1026, "کومله", stateGile),
            City(1027, "کیاشهر", stateGile),
            City(1028, "گوراب زرمیخ", stateGile),
            City(1029, "لاهیجان", stateGile),
            City(1030, "لشت نشاء", stateGile),
            City(1031, "لنگرود", stateGile),
            City(1032, "لوشان", stateGile),
            City(1033, "لولمان", stateGile),
            City(1034, "لوندویل", stateGile),
            City(1035, "لیسار", stateGile),
            City(1036, "ماسال", stateGile),
            City(1037, "ماسوله", stateGile),
            City(1038, "مرجقل", stateGile),
            City(1039, "منجیل", stateGile),
            City(1040, "واجارگاه", stateGile),
            City(1041, "هشتپر", stateGile)
        )
        // Sets state 25's 51 cities.
        stateGile.cities = listOf(*citiesGile)

        // ────────────── ۲۶. لرستان ──────────────
        val stateLorestan = State(26, "لرستان")
        // 25 cities for state 26 (index 25), ids 1042 to 1066. Id 1051 shares its name with id
        // 1082 under state 27.
        val citiesLorestan = arrayOf(
            City(1042, "ازنا", stateLorestan),
            City(1043, "اشترینان", stateLorestan),
            City(1044, "الشتر", stateLorestan),
            City(1045, "الیگودرز", stateLorestan),
            City(1046, "بروجرد", stateLorestan),
            City(1047, "پلدختر", stateLorestan),
            City(1048, "چالانچولان", stateLorestan),
            City(1049, "چغلوندی", stateLorestan),
            City(1050, "چقابل", stateLorestan),
            City(1051, "خرم آباد", stateLorestan),
            City(1052, "درب گنبد", stateLorestan),
            City(1053, "دورود", stateLorestan),
            City(1054, "زاغه", stateLorestan),
            City(1055, "سپیددشت", stateLorestan),
            City(1056, "سراب دوره", stateLorestan),
            City(1057, "شول آباد", stateLorestan),
            City(1058, "فیروز آباد", stateLorestan),
            City(1059, "کونانی", stateLorestan),
            City(1060, "کوهدشت", stateLorestan),
            City(1061, "گراب", stateLorestan),
            City(1062, "معمولان", stateLorestan),
            City(1063, "مومن آباد", stateLorestan),
            City(1064, "نور آباد", stateLorestan),
            City(1065, "ویسیان", stateLorestan),
            City(1066, "هفت چشمه", stateLorestan)
        )
        // State 26's list of 25 is in place.
        stateLorestan.cities = listOf(*citiesLorestan)

        // ────────────── ۲۷. مازندران ──────────────
        val stateMazandaran = State(27, "مازندران")
        // 52 cities for state 27 (index 26), ids 1067 to 1118.
        val citiesMazandaran = arrayOf(
            City(1067, "امیرکلا", stateMazandaran),
            City(1068, "ایزدشهر", stateMazandaran),
            City(1069, "آلاشت", stateMazandaran),
            City(1070, "آمل", stateMazandaran),
            City(1071, "بابل", stateMazandaran),
            City(1072, "بابلسر", stateMazandaran),
            City(1073, "بلده", stateMazandaran),
            City(1074, "بهشهر", stateMazandaran),
            City(1075, "بهنمیر", stateMazandaran),
            City(1076, "پل سفید", stateMazandaran),
            City(1077, "پول", stateMazandaran),
            City(1078, "تنکابن", stateMazandaran),
            City(1079, "جویبار", stateMazandaran),
            City(1080, "چالوس", stateMazandaran),
            City(1081, "چمستان", stateMazandaran),
            City(1082, "خرم آباد", stateMazandaran),
            City(1083, "خلیل شهر", stateMazandaran),
            City(1084, "خوش رودپی", stateMazandaran),
            City(1085, "دابودشت", stateMazandaran),
            City(1086, "رامسر", stateMazandaran),
            City(1087, "رستمکلا", stateMazandaran),
            City(1088, "رویان", stateMazandaran),
            City(1089, "رینه", stateMazandaran),
            City(1090, "زرگر محله", stateMazandaran),
            City(1091, "زیرآب", stateMazandaran),
            City(1092, "ساری", stateMazandaran),
            City(1093, "سرخرود", stateMazandaran),
            City(1094, "سلمان شهر", stateMazandaran),
            City(1095, "سورک", stateMazandaran),
            City(1096, "شیرگاه", stateMazandaran),
            City(1097, "شیرود", stateMazandaran),
            City(1098, "عباس آباد", stateMazandaran),
            City(1099, "فریدونکنار", stateMazandaran),
            City(1100, "فریم", stateMazandaran),
            City(1101, "قایم شهر", stateMazandaran),
            City(1102, "کتالم وسادات شهر", stateMazandaran),
            City(1103, "کلارآباد", stateMazandaran),
            City(1104, "کلاردشت", stateMazandaran),
            City(1105, "کله بست", stateMazandaran),
            City(1106, "کوهی خیل", stateMazandaran),
            City(1107, "کیاسر", stateMazandaran),
            City(1108, "کیاکلا", stateMazandaran),
            City(1109, "گتاب", stateMazandaran),
            City(1110, "گزنک", stateMazandaran),
            City(1111, "گلوگاه", stateMazandaran),
            City(1112, "محمود آباد", stateMazandaran),
            City(1113, "مرزن آباد", stateMazandaran),
            City(1114, "مرزیکلا", stateMazandaran),
            City(1115, "نشتارود", stateMazandaran),
            City(1116, "نکا", stateMazandaran),
            City(1117, "نور", stateMazandaran),
            City(1118, "نوشهر", stateMazandaran)
        )
        // Assigns state 27's 52 cities. The next id is 1119.
        stateMazandaran.cities = listOf(*citiesMazandaran)

        // ────────────── ۲۸. مرکزی ──────────────
        val stateMarkazi = State(28, "مرکزی")
        // 31 cities for state 28 (index 27), ids 1119 to 1149.
        val citiesMarkazi = arrayOf(
            City(1119, "اراک", stateMarkazi),
            City(1120, "آستانه", stateMarkazi),
            City(1121, "آشتیان", stateMarkazi),
            City(1122, "پرندک", stateMarkazi),
            City(1123, "تفرش", stateMarkazi),
            City(1124, "توره", stateMarkazi),
            City(1125, "جاورسیان", stateMarkazi),
            City(1126, "خشکرود", stateMarkazi),
            City(1127, "خمین", stateMarkazi),
            City(1128, "خنداب", stateMarkazi),
            City(1129, "داودآباد", stateMarkazi),
            City(1130, "دلیجان", stateMarkazi),
            City(1131, "رازقان", stateMarkazi),
            City(1132, "زاویه", stateMarkazi),
            City(1133, "ساروق", stateMarkazi),
            City(1134, "ساوه", stateMarkazi),
            City(1135, "سنجان", stateMarkazi),
            City(1136, "شازند", stateMarkazi),
            City(1137, "شهرجدیدمهاجران", stateMarkazi),
            City(1138, "غرق آباد", stateMarkazi),
            City(1139, "فرمهین", stateMarkazi),
            City(1140, "قورچی باشی", stateMarkazi),
            City(1141, "کرهرود", stateMarkazi),
            City(1142, "کمیجان", stateMarkazi),
            City(1143, "مامونیه", stateMarkazi),
            City(1144, "محلات", stateMarkazi),
            City(1145, "میلاجرد", stateMarkazi),
            City(1146, "نراق", stateMarkazi),
            City(1147, "نوبران", stateMarkazi),
            City(1148, "نیمور", stateMarkazi),
            City(1149, "هندودر", stateMarkazi)
        )
        // Sets state 28's 31 cities.
        stateMarkazi.cities = listOf(*citiesMarkazi)

        // ────────────── ۲۹. هرمزگان ──────────────
        val stateHormozgan = State(29, "هرمزگان")
        // 32 cities for state 29 (index 28), ids 1150 to 1181. Id 1160 is the third use of a name
        // also found at ids 467 and 732.
        val citiesHormozgan = arrayOf(
            City(1150, "ابوموسی", stateHormozgan),
            City(1151, "بستک", stateHormozgan),
            City(1152, "بندرجاسک", stateHormozgan),
            City(1153, "بندرچارک", stateHormozgan),
            City(1154, "بندرعباس", stateHormozgan),
            City(1155, "بندرلنگه", stateHormozgan),
            City(1156, "بیکاه", stateHormozgan),
            City(1157, "پارسیان", stateHormozgan),
            City(1158, "تخت", stateHormozgan),
            City(1159, "جناح", stateHormozgan),
            City(1160, "حاجی آباد", stateHormozgan),
            City(1161, "خمیر", stateHormozgan),
            City(1162, "درگهان", stateHormozgan),
            City(1163, "دهبارز", stateHormozgan),
            City(1164, "رویدر", stateHormozgan),
            City(1165, "زیارتعلی", stateHormozgan),
            City(1166, "سردشت بشاگرد", stateHormozgan),
            City(1167, "سرگز", stateHormozgan),
            City(1168, "سندرک", stateHormozgan),
            City(1169, "سوزا", stateHormozgan),
            City(1170, "سیریک", stateHormozgan),
            City(1171, "فارغان", stateHormozgan),
            City(1172, "فین", stateHormozgan),
            City(1173, "قشم", stateHormozgan),
            City(1174, "قلعه قاضی", stateHormozgan),
            City(1175, "کنگ", stateHormozgan),
            City(1176, "کوشکنار", stateHormozgan),
            City(1177, "کیش", stateHormozgan),
            City(1178, "گوهران", stateHormozgan),
            City(1179, "میناب", stateHormozgan),
            City(1180, "هرمز", stateHormozgan),
            City(1181, "هشتبندی", stateHormozgan)
        )
        // Assigns state 29's 32 cities.
        stateHormozgan.cities = listOf(*citiesHormozgan)

        // ────────────── ۳۰. همدان ──────────────
        val stateHamedan = State(30, "همدان")
        // 27 cities for state 30 (index 29), ids 1182 to 1208. Id 1208 matches its State's name,
        // and id 1195 repeats a name used in three other states.
        val citiesHamedan = arrayOf(
            City(1182, "ازندریان", stateHamedan),
            City(1183, "اسدآباد", stateHamedan),
            City(1184, "برزول", stateHamedan),
            City(1185, "بهار", stateHamedan),
            City(1186, "تویسرکان", stateHamedan),
            City(1187, "جورقان", stateHamedan),
            City(1188, "جوکار", stateHamedan),
            City(1189, "دمق", stateHamedan),
            City(1190, "رزن", stateHamedan),
            City(1191, "زنگنه", stateHamedan),
            City(1192, "سامن", stateHamedan),
            City(1193, "سرکان", stateHamedan),
            City(1194, "شیرین سو", stateHamedan),
            City(1195, "صالح آباد", stateHamedan),
            City(1196, "فامنین", stateHamedan),
            City(1197, "فرسفج", stateHamedan),
            City(1198, "فیروزان", stateHamedan),
            City(1199, "قروه در جزین", stateHamedan),
            City(1200, "قهاوند", stateHamedan),
            City(1201, "کبودرآهنگ", stateHamedan),
            City(1202, "گل تپه", stateHamedan),
            City(1203, "گیان", stateHamedan),
            City(1204, "لالجین", stateHamedan),
            City(1205, "مریانج", stateHamedan),
            City(1206, "ملایر", stateHamedan),
            City(1207, "نهاوند", stateHamedan),
            City(1208, "همدان", stateHamedan)
        )
        // State 30 now owns 27 cities.
        stateHamedan.cities = listOf(*citiesHamedan)

        // ────────────── ۳۱. یزد ──────────────
        val stateYazd = State(31, "یزد")
        // 24 cities for state 31 (index 30), ids 1209 to 1232. Id 1232 is the highest City id in
        // the table, so 1232 - 101 + 1 = 1132 cities in all.
        val citiesYazd = arrayOf(
            City(1209, "ابرکوه", stateYazd),
            City(1210, "احمدآباد", stateYazd),
            City(1211, "اردکان", stateYazd),
            City(1212, "اشکذر", stateYazd),
            City(1213, "بافق", stateYazd),
            City(1214, "بفروییه", stateYazd),
            City(1215, "بهاباد", stateYazd),
            City(1216, "تفت", stateYazd),
            City(1217, "حمیدیا", stateYazd),
            City(1218, "خضرآباد", stateYazd),
            City(1219, "دیهوک", stateYazd),
            City(1220, "زارچ", stateYazd),
            City(1221, "شاهدیه", stateYazd),
            City(1222, "طبس", stateYazd),
            City(1223, "عشق آباد", stateYazd),
            City(1224, "عقدا", stateYazd),
            City(1225, "مروست", stateYazd),
            City(1226, "مهردشت", stateYazd),
            City(1227, "مهریز", stateYazd),
            City(1228, "میبد", stateYazd),
            City(1229, "ندوشن", stateYazd),
            City(1230, "نیر", stateYazd),
            City(1231, "هرات", stateYazd),
            City(1232, "یزد", stateYazd)
        )
        // Assigns the last state's 24 cities. Every State now has its list set before allStates
        // collects them.
        stateYazd.cities = listOf(*citiesYazd)

        // ────────────── مجموعه کشوری ──────────────
        val allStates = listOf(
            stateTehran, stateAlborz, stateItam, stateIlam,
            stateAzarShargi, stateAzarGharbi, stateBoshehr, stateTehranProvince,
            stateChaharMahal, stateKhorasanJonobi, stateKhorasanRazavi, stateKhorasanShomali,
            stateKhozestan, stateZanjan, stateSemnan, stateSistan,
            stateFars, stategazvin, stateQom, stateKordestan,
            state, state22, state23, state24,
            stateGile, stateLorestan, stateMazandaran, stateMarkazi,
            stateHormozgan, stateHamedan, stateYazd
        )

        // Stores all 31 states, in id order, before anything is posted, so places already holds
        // the new list when the post is made. This is the only write to places in the function;
        // the failure path never touches it.
        viewModel.places = allStates
        // Wraps the list read back from viewModel.places in a success Resource. If this line
        // itself throws, places has already been set, yet the catch still posts an error.
        viewModel.placesSource.postValue(Resource.success(viewModel.places))
    } catch (ignored: Exception) {

        // Exception.message may be null, in which case the error Resource carries a null message
        // and the placeholder State's details is null too.
        val ex = ignored.message
        // 2131952264 is passed unchanged as the first argument of Resource.error. Data still
        // carries a one-element List of State, so observers that always read data as a list of
        // states get a list on this path too.
        viewModel.placesSource.postValue(Resource.error(2131952264, ex, data = listOf(
            State().apply {
                // -2 can never match a real state id, since those run from 1 to 31. An observer
                // can therefore tell this placeholder apart from real data by its id alone.
                id = -2
                // Set to the same -2. The real states built above never assign itemType in this
                // function.
                itemType = -2
                // Copies the exception message a second time, so the same text, or null, is
                // reachable from both the Resource's message and the placeholder State.
                details = ignored.message
            }
        )))
    }
}
