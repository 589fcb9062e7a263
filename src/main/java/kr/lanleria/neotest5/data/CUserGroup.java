/*
 * Extends the base user record with a group depth and an ordered list of CTypedUserID members.
 * Serialize adds these to the base element as an iGroupDepth attribute and a UserList child with
 * one User element per member. Deserialize reads the superclass fields first, then the depth, then
 * the members in document order. Same compares only the member lists, position by position.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

// 사용자 그룹 정보
public class CUserGroup extends CUser {

    public String Type() {
        // Type code for groups, where CUserLogin returns "U".
        return "UG";
    }

    int _iGroupDepth;

    public int get_iGroupDepth() {
        return this._iGroupDepth;
    }

    public void set_iGroupDepth(int groupDepth) {
        this._iGroupDepth = groupDepth;
    }

    /**
     * 그룹에 포함된 사용자 리스트
     */

    List _listChildUserID;

    public List get_listChildUserID() {
        return this._listChildUserID;
    }

    public void set_listChildUserID(List childUserID) {

        this._listChildUserID = childUserID;
    }

    public CUserGroup() {
        // The list starts empty so that Serialize and Same work on a group with no members.
        this._listChildUserID = new ArrayList();
    }

    public CUserGroup(CFactory factory, Element xmlElement) {
        // The list is created before Deserialize because Deserialize clears it before adding
        // members.
        this._listChildUserID = new ArrayList();
        this.Deserialize(factory, xmlElement);
    }

    public Element Serialize(Document xmlDocument) {
        // The base class builds the element and its attributes, and this method only adds the
        // group parts to it.
        Element xmlElement = super.Serialize(xmlDocument);
        xmlElement.setAttribute("iGroupDepth", new StringBuffer(String.valueOf(this._iGroupDepth)).toString());
        Element xmlUserListt = xmlDocument.createElement("UserList");
        xmlElement.appendChild(xmlUserListt);
        CTypedUserID typedUserID = null;
        Element xmlUser = null;
        for (int i = 0; i < this._listChildUserID.size(); i++) {
            typedUserID = (CTypedUserID) this._listChildUserID.get(i);
            xmlUser = xmlDocument.createElement("User");
            // CTypedUserID writes its own data onto the User element it is given, and Deserialize
            // reads it back through the matching call.
            typedUserID.Serialize(xmlUser);
            xmlUserListt.appendChild(xmlUser);
        }
        return xmlElement;
    }

    public void Deserialize(CFactory factory, Element xmlElement) {
        super.Deserialize(factory, xmlElement);
        // The depth attribute is required, because parseInt throws on the empty string that a
        // missing attribute yields.
        this._iGroupDepth = Integer.parseInt(xmlElement.getAttribute("iGroupDepth"));
        this._listChildUserID.clear();
        Element xmlUserList = (Element) CXmlJavaUtil.selectSingleNode(xmlElement, "UserList");
        Element xmlUser = null;
        CTypedUserID typedUserID;
        for (int i = 0; i < xmlUserList.getChildNodes().getLength(); i++) {
            // Every UserList child is cast to Element, so the list must contain only User elements
            // and no text nodes.
            xmlUser = (Element) xmlUserList.getChildNodes().item(i);
            typedUserID = new CTypedUserID();
            typedUserID.Deserialize(xmlUser);
            this._listChildUserID.add(typedUserID);
        }

    }

    public boolean Same(CUser user) {
        // The argument is cast to CUserGroup, so passing any other CUser throws
        // ClassCastException. Base fields and depth are not compared, and members must appear in
        // the same order to match.
        CUserGroup other = (CUserGroup) user;
        if (this.get_listChildUserID().size() != other.get_listChildUserID().size()) {
            return false;
        }
        for (int i = 0; i < other.get_listChildUserID().size(); i++) {
            if (!((CTypedUserID) other.get_listChildUserID().get(i)).Same((CTypedUserID) this.get_listChildUserID().get(i))) {
                return false;
            }

        }
        return true;
    }
}
