package kr.lanleria.common.database;

/**
 * Query Builder 
 * ADD, Update, Delete Query 생성
 * 
 */
public class CQueryBuilderOracle extends CQueryBuilder{
}
