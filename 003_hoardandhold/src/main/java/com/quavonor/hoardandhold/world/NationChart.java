package com.quavonor.hoardandhold.world;

import com.quavonor.hoardandhold.cults.LanguageCypher;
import com.quavonor.hoardandhold.cults.NameGenerator;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.tuple.Pair;

/**
 * Tracks which nation holds each territory, and the culture, origin, language and names of each nation.
 */
public class NationChart 
{
	/**
	 * Nations are numbered from 0 upward. -1 stands for unowned territory and gets entries in
	 * every map in the constructor.
	 */
	private int nextNationNumber;

	/**The culture currently active in each nation.*/
	private Map<Integer,CultureType> nationToCulture;
	
	/**The origin recorded for each nation.*/
	private Map<Integer,Integer> nationToOrigin;
	
	/**How long a nation has been settled, counted from when it became barbarian.*/
	private Map<Integer,Integer> nationSettledAge;
	
	private Map<Integer,LanguageCypher> nationToLanguage;
	
	private Map<Integer,NameGenerator> nationToNames;
	
	private int numberOfTerritories;
	/**What nation owns something. Negative ID -1=unowned.*/
	private int territoryNation[];
	/**
	 * Indexed by territory number, with left and right as the two grid coordinates used by
	 * settlementDistance.
	 */
	private List<Pair<Integer,Integer>> regionCoordinates;
	
	public NationChart(int numberOfTerritories, List<Pair<Integer,Integer>> regionCoordinates)
	{
		this.numberOfTerritories = numberOfTerritories;
		this.regionCoordinates = regionCoordinates;
		// Every territory starts unowned (-1) and so counts as UNPOPULATED.
		territoryNation = new int[numberOfTerritories];
		for (int territory = 0; territory < numberOfTerritories; territory++)
			territoryNation[territory] = -1; //unowned
		nationToOrigin = new HashMap<>();
		nationToOrigin.put(-1, 0);
		nationToCulture = new HashMap<>();
		nationToCulture.put(-1,CultureType.UNPOPULATED);
		nextNationNumber = 0;
		nationSettledAge = new HashMap<>();
		nationSettledAge.put(-1, 0);
		nationToLanguage = new HashMap<>();
		nationToLanguage.put(-1,new LanguageCypher());
		nationToNames = new HashMap<>();
		nationToNames.put(-1, new NameGenerator());
	}
	/**What nation claims this territory?*/
	public int nationInTerritory(int territory)
	{return territoryNation[territory];}
	
	/**What culture predominates in a territory?*/
	public CultureType cultureInTerritory(int territory)
	{return nationToCulture.get(nationInTerritory(territory));}	
	
	/**What culture predominates in a nation?*/
	public CultureType cultureForNation(int nation)
	{return nationToCulture.get(nation);}
	
	/**The current language used in a nation.*/
	public LanguageCypher languageForNation(int nation)
	{return nationToLanguage.get(nation);}
	/**The current names used in a nation.*/
	public NameGenerator namesForNation(int nation)
	{return nationToNames.get(nation);}
	
	/**Creates a new nation and returns the number to track with it.*/
	public int newNation(int origin)
	{
		nationToCulture.put(nextNationNumber, CultureType.NOMADIC);
		nationToOrigin.put(nextNationNumber, origin);
		nationToLanguage.put(nextNationNumber, new LanguageCypher());
		nationToNames.put(nextNationNumber, new NameGenerator());
		// The post-increment returns the number just assigned; the first nation is 0.
		return nextNationNumber++;
	}
	
	/**Assigns territory to a nation.*/
	public void setNation(int territory, int nationNumber)
	{territoryNation[territory] = nationNumber;}
	
	/**Advances the cultural type of a nation.*/
	public void advanceNationCulture(int nationNumber)
	{
		CultureType currentCulture = nationToCulture.get(nationNumber);
		// The nation must already exist, since switching on a null culture throws
		// NullPointerException. DECADENT and UNPOPULATED stay unchanged, and entering BARBARIAN
		// starts the settled age at 0.
		switch (currentCulture)
		{
		case NOMADIC:
			nationToCulture.put(nationNumber, CultureType.BARBARIAN);
			nationSettledAge.put(nationNumber, 0);
			break;
		case BARBARIAN:
			nationToCulture.put(nationNumber, CultureType.METROPOLITAN);
			break;
		case METROPOLITAN:
			nationToCulture.put(nationNumber, CultureType.DECADENT);
			break;
		default:
			break;
		}
	}
	
	/**How long has this culture settled for?*/
	public int nationSettledAge(int nationNumber)
	{return nationSettledAge.get(nationNumber);}
	
	/**Age a nation by one.*/
	public void ageNation(int nationNumber)
	{nationSettledAge.put(nationNumber,nationSettledAge(nationNumber) + 1);}
	
	/**The origin recorded for this nation.*/
	public int originForNation(int nation)
	{return nationToOrigin.get(nation);}

	
	/**
	 * Includes -1 whenever any territory is unowned. A nation with no territory left is not
	 * included.
	 */
	public Set<Integer> currentNations()
	{
		Set<Integer> currentNations = new HashSet<>();
		for (int nationNumber : territoryNation)
			currentNations.add(nationNumber);
		return currentNations;
	}
	
	public List<Integer> territoryForNation(int nation)
	{
		List<Integer> territories = new LinkedList<>();
		for (int territory = 0; territory < numberOfTerritories; territory++)
			if (territoryNation[territory] == nation)
				territories.add(territory);
		return territories;
	}
	
	/**Base cost by the culture at the settlement, plus the Manhattan distance between the two regions.*/
	public int settlementDistance(int start, int settlement) {
		int distance = 0;
		
		if (cultureForNation(nationInTerritory(settlement)) == CultureType.BARBARIAN)
			distance = 30;
		if (cultureForNation(nationInTerritory(settlement)) == CultureType.METROPOLITAN)
			distance = 25;
		if (cultureForNation(nationInTerritory(settlement)) == CultureType.NOMADIC)
			distance = 20;
		if (cultureForNation(nationInTerritory(settlement)) == CultureType.DECADENT)
			distance = 0;
		if (cultureForNation(nationInTerritory(settlement)) == CultureType.UNPOPULATED)
			distance = -100;
		
		// Both arguments are territory numbers and must be valid indices into regionCoordinates.
		Pair<Integer, Integer> locationOne = regionCoordinates.get(start);
		Pair<Integer, Integer> locationTwo = regionCoordinates.get(settlement);
				
		distance += Math.abs(locationOne.getLeft() - locationTwo.getLeft()) + Math.abs(locationOne.getRight() - locationTwo.getRight());
		return distance;
	}

	/**Gets a list of territory belonging to nations of a culture*/
	public List<Integer> territoryForCulture(CultureType culture)
	{
		List<Integer> territories = new LinkedList<>();
		for (int territory = 0; territory < numberOfTerritories; territory++)
			if (cultureForNation(territoryNation[territory]) == culture)
				territories.add(territory);
		return territories;
	}
	
	/**Gets a list of current nations of a culture type.*/
	public List<Integer> nationsForCulture(CultureType culture)
	{
		return currentNations().stream()
							   .filter(nation -> cultureForNation(nation) == culture)
							   .collect(Collectors.toCollection(LinkedList::new));
	}
	
	/**Can you get there from here? Checks if all territory of this nation is connected by borders.*/
	public boolean nationConnected(int nation, VassalageChart chart)
	{
		// The array has a fixed size of 96, so territory numbers must stay below 96. A nation with
		// no territory counts as connected.
		boolean connected[] = new boolean[96];
		List<Integer> nationTerritory = territoryForNation(nation);
		if (nationTerritory.isEmpty())
			return true;
		connectNation(nationTerritory.get(0), connected, chart, nationTerritory);
		return nationTerritory.stream()
				.allMatch(politicalRegion -> connected[politicalRegion]); 
	}
	
	/**
	 * Depth-first flood fill through borders within the nation. Marking a region before recursing
	 * stops cycles, and recursion depth can reach the nation's territory count.
	 */
	private void connectNation(int region, boolean connected[], VassalageChart chart,
			List<Integer> nationTerritory)
	{
		if (connected[region])
			return;
		connected[region] = true;
		for (int nationRegion : nationTerritory)
			if (chart.getRegionBorder(region, nationRegion))
				connectNation(nationRegion, connected, chart, nationTerritory);
	}
	
	/** Mapcolor management thing.
	 * @return A mapping of Nations and their map colors. */
	public Map<Integer, Integer> mapColor(VassalageChart territories)
	{
		Map<Integer, Integer> coloring = new HashMap<>();

		/* Get the list of currently remaining nations. */
		Set<Integer> extantNations = currentNations();
		// -1 means no color yet. It never equals a chosen color, which runs from 1 to 15, so
		// neighbors that are not yet colored never block a choice.
		extantNations.forEach(x -> coloring.put(x, -1));
		
		/* For each nation still remaining on the map, 
		 * look for a color to use that no other nation that they border shares. */
		for (int extantNation : extantNations)
		{
			// Seeding with the nation number gives each nation the same sequence of candidate
			// colors on every call.
			Random random = new Random(extantNation); // use for display mechanics generation only
			boolean cont = true; //If we are still looking for a valid color, continue doing so,
			while (cont)
			{
				// Only 15 colors exist, so a nation whose neighbors already hold all 15 keeps
				// drawing indefinitely.
				int chosen = random.nextInt(15) + 1; // Create a random color.
				cont = false;
				
				/* Check for colors held by any nations we border... */
				for (int potentialBorderNation : extantNations)
				{
					if (anyBorder(extantNation, potentialBorderNation, territories) && coloring.get(potentialBorderNation) == chosen)
					{
						cont = true;
					}
				}
				
				/* If no bordering nation uses this color, take it. */
				if (!cont)
					coloring.put(extantNation, chosen);
			}
		}

		return coloring;
	}
	
	/**
	 * Does any territory governed by one nation border one governed by the
	 * second?
	 * 
	 * @param nationOne The first nation.
	 * @param nationTwo The second nation.
	 * @param territories The VassalageChart that holds the borders between territories.
	 * @return Does any territory governed by one nation border one governed by the
	 * second?
	 */
	public boolean anyBorder(int nationOne, int nationTwo, VassalageChart territories)
	{
		/* Get lists of the nations and their territory. */
		List<Integer> nationOneTerritory = territoryForNation(nationOne);
		// Compares every pair of territories, and mapColor calls this for every pair of nations,
		// so the cost grows quickly with map size.
		List<Integer> nationTwoTerritory = territoryForNation(nationTwo);
		
		/* Return when there is any pair of territories from either of the nations sharing a border. */
		for (int territoryOne : nationOneTerritory)
			for (int territoryTwo : nationTwoTerritory)
				if (territories.getRegionBorder(territoryOne, territoryTwo))
					return true;

		/* Otherwise, return false. */
		return false;
	}
	
    /**
     * One map symbol per culture; unpopulated shows as a blank. The nation must have a culture
     * entry, or the switch throws NullPointerException.
     */
    public char cultureSymbol(int nation)
    {
	    switch (cultureForNation(nation))
	    {
	     case NOMADIC:       return '\u03df';
	     case BARBARIAN:     return '&';
	     case METROPOLITAN:  return '\u03a0';
	     case DECADENT:      return '$';
	     case UNPOPULATED:   return ' ';  
	     default:            return ' ';
	    }
    
    }

}
