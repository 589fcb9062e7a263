/*
 * A subclass that adds no members and behaves exactly like CQueryBuilder.
 */
package kr.lanleria.common.database;

public  class CQueryBuilderMSSQL extends CQueryBuilder{
}
