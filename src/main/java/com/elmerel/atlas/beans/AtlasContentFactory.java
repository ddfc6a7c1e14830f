package com.elmerel.atlas.beans;

import com.elmerel.contentfactory.ContentFactory;
import com.elmerel.contentfactory.ContentFactoryException;

import java.util.List;
import java.util.Map;

/**
 * Interface for methods used to access the different content
 * types from the Atlas database.
 */
public interface AtlasContentFactory extends ContentFactory
{
  /**
   * Returns the Atlas Content that matches the given AtlasContentIdentifier.
   * 
   * @param id the AtlasContentIdentifier of the Atlas Content to get
   * 
   * @return the Atlas Content that matches the given AtlasContentIdentifier.
   * 
   * @throws ContentFactoryException if an error occurs while attempting to
   *                                 get the GeogType content from the database.
   */
  GeogType getAtlasContent(AtlasContentIdentifier id)
      throws ContentFactoryException;

  /**
   * Returns a World bean matching the given WorldIdentifier.
   * 
   * @param id the WorldIdentifier used to locate the required World
   *           Atlas content.
   * 
   * @return a World bean matching the given WorldIdentifier or null 
   *         if invalid id passed in.
   */
  World getWorld(WorldIdentifier id) throws ContentFactoryException;
  
  /**
   * Returns a Continent bean matching the given ContinentIdentifier.
   * 
   * @param id the ContinentIdentifier used to locate the required Continent
   *           Atlas content.
   * 
   * @return a Continent bean matching the given ContinentIdentifier or null 
   *         if invalid id passed in.
   */
  Continent getContinent(ContinentIdentifier id) throws ContentFactoryException;
  
  /**
   * Returns an Ocean bean matching the given OceanIdentifier.
   * 
   * @param id the OceanIdentifier used to locate the required Ocean
   *           Atlas content.
   * 
   * @return an Ocean bean matching the given OceanIdentifier or null 
   *         if invalid id passed in.
   */
  Ocean getOcean(OceanIdentifier id) throws ContentFactoryException;
  
  /**
   * Returns a Country bean matching the given CountryIdentifier.
   * 
   * @param id the CountryIdentifier used to locate the required Country
   *           Atlas content.
   * 
   * @return a Country bean matching the given CountryIdentifier or null 
   *         if invalid id passed in.
   */
  Country getCountry(CountryIdentifier id) throws ContentFactoryException;
  
  /**
   * Returns a State bean matching the given StateIdentifier.
   * 
   * @param id the StateIdentifier used to locate the required State
   *           Atlas content.
   * 
   * @return a State bean matching the given StateIdentifier or null 
   *         if invalid id passed in.
   */
  State getState(StateIdentifier id) throws ContentFactoryException;

  /**
   * Creates and returns an AtlasContentIdentifier (either a WorldIdentifier,
   * ContinentIdentifier, OceanIdentifier, CountryIdentifier, StateIdentifier) 
   * given the id of the object to get, or null if no identifier can 
   * be generated and returned for the given id (unknown id).
   * 
   * @param id the int id of the object to get the identifier of
   * 
   * @return an identifier (AtlasContentIdentifier) for the given id
   */
  AtlasContentIdentifier createAtlasContentIdentifier(int id)
      throws ContentFactoryException;
  
  /**
   * Returns a List of all valid ContinentIdentifiers in the Database.  The
   * list will be sorted using the AtlasContentIdentifierComparator.
   * 
   * @return a List of all valid ContinentIdentifiers in the Database
   */
  List getContinentIdentifiers() throws ContentFactoryException;
  
  /**
   * Returns a List of all valid OceanIdentifiers in the Database.  The
   * list will be sorted using the AtlasContentIdentifierComparator.
   * 
   * @return a List of all valid OceanIdentifiers in the Database
   */
  List getOceanIdentifiers() throws ContentFactoryException;
  
  /**
   * Returns a List of all valid CountryIdentifiers in the Database.  The
   * list will be sorted using the AtlasContentIdentifierComparator.
   * 
   * @return a List of all valid CountryIdentifiers in the Database
   */
  List getCountryIdentifiers() throws ContentFactoryException;
  
  /**
   * Returns a List of all valid StateIdentifiers in the Database.  The
   * list will be sorted using the AtlasContentIdentifierComparator.
   * 
   * @return a List of all valid StateIdentifiers in the Database
   */
  List getStateIdentifiers() throws ContentFactoryException;
  
  /**
   * Returns a Map that maps State Identifiers to Country Identifiers.
   * The returned Map will contain the distinct StateIdentifiers as
   * the keys and the List of CountryIdentifiers (which will only 
   * contain a single element) as the values.
   * 
   * @return a Map that maps StateIdentifiers to CountryIdentifiers
   */
  Map getStateAndCountryMap() throws ContentFactoryException;

}
