package com.quavonor.hoardandhold.cults;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class CultGenerator {

    public static String[] exampleGodNames =
            {
                    "Achelous",
                    "Aeolus",
                    "Aether",
                    "Alastor",
                    "Alcyone",
                    "Alectrona",
                    "Amphitrite",
                    "Antheia",
                    "Aphaea",
                    "Aphrodite",
                    "Apollo",
                    "Ares",
                    "Aristaeus",
                    "Artemis",
                    "Asclepius",
                    "Astraea",
                    "Até",
                    "Athena",
                    "Atlas",
                    "Atropos",
                    "Attis",
                    "Bia",
                    "Boreas",
                    "Brizo",
                    "Caerus",
                    "Calliope",
                    "Calypso",
                    "Castor",
                    "Celaeno",
                    "Cerus",
                    "Ceto",
                    "Chaos",
                    "Charon",
                    "Chronos",
                    "Circe",
                    "Clio",
                    "Clotho",
                    "Abzu",
                    "Anshar",
                    "Kishar",
                    "Kur",
                    "Lahamu",
                    "Lahmu",
                    "Ma",
                    "Mummu",
                    "Tiamat",
                    "Ashur",
                    "Anu",
                    "Enki",
                    "Ereshkigal",
                    "Ishtar",
                    "Marduk",
                    "Nabu",
                    "Nanshe",
                    "Nergal",
                    "Ninhursag",
                    "Belet",
                    "Ili",
                    "Ki",
                    "Ninmah",
                    "Nintu",
                    "Aruru",
                    "Ninlil",
                    "Ninurta",
                    "Shamash",
                    "Sin",
                    "Tammuz",
                    "Crios",
                    "Cronus",
                    "Cybele",
                    "Demeter",
                    "Dinlas",
                    "Dionysus",
                    "Doris",
                    "Eileithyia",
                    "Eireisone",
                    "Electra",
                    "Elpis",
                    "Enyo",
                    "Eos",
                    "Erato",
                    "Erebus",
                    "Eris",
                    "Eros",
                    "Eurus",
                    "Euterpe",
                    "Gaia",
                    "Glaucus",
                    "Hades",
                    "Harmonia",
                    "Hebe",
                    "Hecate",
                    "Helios",
                    "Hemera",
                    "Hephaestus",
                    "Hera",
                    "Heracles",
                    "Hermes",
                    "Hesperus",
                    "Hestia",
                    "Hygea",
                    "Hymenaios",
                    "Hypnos",
                    "Iris",
                    "Khione",
                    "Kotys",
                    "Kratos",
                    "Lacheses",
                    "Maia",
                    "Mania",
                    "Melpomene",
                    "Merope",
                    "Metis",
                    "Momus",
                    "Morpheus",
                    "Nemesis",
                    "Nereus",
                    "Nike",
                    "Notus",
                    "Nyx",
                    "Oceanus",
                    "Pallas",
                    "Pan",
                    "Peitha",
                    "Persephone",
                    "Pheme",
                    "Phosphorus",
                    "Plutus",
                    "Pollux",
                    "Polyhymnia",
                    "Pontus",
                    "Poseidon",
                    "Priapus",
                    "Pricus",
                    "Proteus",
                    "Rhea",
                    "Selene",
                    "Sterope",
                    "Styx",
                    "Tartarus",
                    "Taygete",
                    "Terpsichore",
                    "Thalia",
                    "Thanatos",
                    "Themis",
                    "Thetis",
                    "Triton",
                    "Tyche",
                    "Typhon",
                    "Urania",
                    "Uranus",
                    "Zelus",
                    "Zephyrus",
                    "Zeus",
                    "Aah",
                    "Abtu",
                    "Ahti",
                    "Aken",
                    "Aker",
                    "Amathaunta",
                    "Amaunet",
                    "Amenhotep",
                    "Ament",
                    "Ammit",
                    "Amn",
                    "Amsit",
                    "Amun",
                    "Amun Ra",
                    "Anat",
                    "Andjety",
                    "Anet",
                    "Anhur",
                    "Anit",
                    "Ankhet",
                    "Anouke",
                    "Anti",
                    "Anubis",
                    "Apedemak",
                    "Apep",
                    "Apis",
                    "Arensnuphis",
                    "Aten",
                    "Atum",
                    "Ba",
                    "BaPef",
                    "Babi",
                    "Banebdjetet",
                    "Bast",
                    "Bat",
                    "Benu",
                    "Bes",
                    "Beset",
                    "Buto",
                    "ChentiCheti",
                    "ChentiIrti",
                    "Cherti",
                    "Chontamenti",
                    "Dedun",
                    "Dua",
                    "Duamutef",
                    "Ehi",
                    "Geb",
                    "Ha",
                    "Hah",
                    "Hapi",
                    "Hapy",
                    "HarNedjHef",
                    "HarPaKhered",
                    "Harmakhis",
                    "Haroeris",
                    "HatMehit",
                    "Hathor",
                    "Hauhet",
                    "Hedetet",
                    "Heket",
                    "Hemen",
                    "Hemsut",
                    "Henet",
                    "Heptet",
                    "Herishep",
                    "HeruBehudti",
                    "HezUr",
                    "Heka",
                    "Horus",
                    "Iat",
                    "Ihy",
                    "Imentet",
                    "Imhotep",
                    "Imiut",
                    "Iptet",
                    "Isis",
                    "Jah",
                    "Kebechet",
                    "Kebechsenef",
                    "Kek",
                    "Kemur",
                    "Ken",
                    "Khepri",
                    "Khnum",
                    "Khons",
                    "Kneph",
                    "Maat",
                    "Mafdet",
                    "Mahes",
                    "Mehen",
                    "Mehurt",
                    "Menhit",
                    "Monthu",
                    "Meret",
                    "Meretseger",
                    "Meskhenet",
                    "Min",
                    "Mnewer",
                    "Mut",
                    "Nephthys",
                    "Nef",
                    "Nefertem",
                    "Nehebkau",
                    "Neith",
                    "Nekhbet",
                    "Neper",
                    "Nepit",
                    "Nun",
                    "Nunet",
                    "Nut",
                    "Osiris",
                    "Petbe",
                    "Ptah",
                    "Qetesh",
                    "Ra",
                    "Renenet",
                    "Renpet",
                    "Reshep",
                    "Sahu",
                    "Satet",
                    "Sebek",
                    "Seker",
                    "Sekhmet",
                    "Sepa",
                    "Serket",
                    "Seshat",
                    "Sesmu",
                    "Set",
                    "Shai",
                    "Shait",
                    "Shed",
                    "Shesmetet",
                    "Shu",
                    "Sopdet",
                    "Sopdu",
                    "Sphinx",
                    "Tatenen",
                    "Taweret",
                    "Tefen",
                    "Tefnut",
                    "Thoth",
                    "Tutu",
                    "Unefer",
                    "Unut",
                    "WadjWer",
                    "Wadjet",
                    "Weneg",
                    "Wepawet",
                    "Wosyet",
                    "Shullat",
                    "Shulmanu",
                    "Shulsaga",
                    "Sirara",
                    "Siris",
                    "Sirsir",
                    "Sirtir",
                    "Sumugan"
            };

    public static Map<Character, Map<Character, Integer>> markovChain(String[] words)
    {
        Map<Character, Map<Character, Integer>> chain = new HashMap<>();
        for(String word : words)
        {
            char previous = 0;
            for(Character follow : word.toLowerCase().toCharArray())
            {
                //Get the map from the chain based on the previous letter. If key returns null, the previous letter has not been seen.
                Map<Character, Integer> leadIn = chain.get(previous);
                if(null==leadIn) leadIn = new HashMap<>();
                //get the integer weight associated with the follow letter. If it returns null, this is the first time the follow letter has been seen.
                Integer count = leadIn.get(follow);
                if(null==count)
                {
                    leadIn.put(follow,1);
                }
                else
                {
                    leadIn.put(follow,count+1);
                }
                chain.put(previous,leadIn);
                previous = follow;
            }
            //After the word is finished, add an end-of-word marker and associate it with the previous letter
            Map<Character, Integer> leadIn = chain.get(previous);
            if(null==leadIn) leadIn = new HashMap<>();
            //get the integer weight associated with the end-of-word marker. If it returns null, this is the first time the marker has followed this letter.
            Integer count = leadIn.get('\u0001');
            if(null==count)
            {
                leadIn.put('\u0001',1);
            }
            else
            {
                leadIn.put('\u0001',count+1);
            }
            chain.put(previous,leadIn);
        }
        return chain;
    }

    public static String randomGodName(Map<Character, Map<Character, Integer>> chain)
    {
        StringBuilder name = new StringBuilder();

        Character current = 0;
        while(current != '\u0001')
        {
            Map<Character, Integer> follows = chain.get(current);

            AtomicInteger totalWeight = new AtomicInteger(0);
            follows.values().forEach(x -> totalWeight.addAndGet(x));

            int draw = (int) (Math.random() * totalWeight.get());
            for(Character restCurrent : follows.keySet())
            {
                if(draw < follows.get(restCurrent))
                {
                    current = restCurrent;
                    //Return to main while loop
                    break;
                }
                else
                {
                    draw = draw - follows.get(restCurrent);
                }
            }
            if(current != '\u0001')
            {
                name.append(current);
            }
        }
        return name.toString();
    }
}
