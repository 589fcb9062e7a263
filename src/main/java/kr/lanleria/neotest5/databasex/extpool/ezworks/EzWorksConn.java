/*
 * Empty subclass of CronInquiryObject that EzWorksPool uses to obtain and free connections.
 */
package kr.lanleria.neotest5.databasex.extpool.ezworks;

import com.lanleria.core.dac.CronInquiryObject;

public class EzWorksConn extends CronInquiryObject {

}
