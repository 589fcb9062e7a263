/*
 * Collects blobs, items, folder items and users for an export package and renumbers their IDs as
 * they are added: the Add methods append to the lists and record original-to-export ID mappings in
 * _itemIDChangeSet and _dicUserIDChangeSet, drawing new negative IDs from per-kind counters.
 * Serialize creates an element carrying Version() and hands it to DoSerialize. Deserialize calls
 * DoDeserialize only when the element's version attribute matches. Both hooks do nothing in this
 * class and are overridden by each format. Items should be added before folder items and users,
 * because those calls rewrite IDs using only the mappings and items present when they run.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExportFormat implements IXmlSerializable
{
    //#region --- Property ---

    //#region --- IXmlSerializable ---

    public int Version()
    {
        // Base value -1; each subclass returns its own number, which Serialize writes and
        // Deserialize requires to match.
        return -1;
    }

    //#endregion

    private int _iLevelCount;

    public int get_iLevelCount()
    {
        return _iLevelCount;
    }

    public void set_iLevelCount(int iLevelCount)
    {
        _iLevelCount = iLevelCount;
    }

    /**
     * Used as a set of answer symbols; ApplyAnswerSymbol fills it during export and CExportFormat2
     * writes only its values.
     */
    private Hashtable _setAnswerSymbol = new Hashtable();

    public Hashtable get_setAnswerSymbol()
    {
        return _setAnswerSymbol;
    }

    public void set_setAnswerSymbol(Hashtable setAnswerSymbol)
    {
        _setAnswerSymbol = setAnswerSymbol;
    }

    protected List _listUser = new ArrayList();

    public List get_listUser()
    {
        return _listUser;
    }

    /**
     * The same blob can appear more than once here when several added items hold it, since AddBlob
     * appends without a duplicate check.
     */
    protected List _listBlob = new ArrayList();

    public List get_listBlob()
    {
        return _listBlob;
    }

    protected List _listItem = new ArrayList();

    public List get_listItem()
    {
        return _listItem;
    }

    protected List _listFolderItem = new ArrayList();

    public List get_listFolderItem()
    {
        return _listFolderItem;
    }

    //#endregion

    public String NodeName() {
        return "ExportFormat";
    }

    public Element Serialize(Document xmlDocument) {

        Element nodeExportFormat = xmlDocument.createElement(NodeName());

        nodeExportFormat.setAttribute("version", String.valueOf(Version()));

        return DoSerialize(xmlDocument, nodeExportFormat);
    }

    public void Deserialize(CFactory factory, Element xmlElement) {
        // Compares strings: for CExportFormat2, Version() 2 becomes "2", so only version="2" is
        // read; any other value, including a missing attribute (empty string), returns without
        // loading anything.
        if (!String.valueOf(Version()).equals(xmlElement.getAttribute("version"))) return;
        DoDeserialize(factory, xmlElement);
    }


    public Element DoSerialize(Document xmlDocument, Element nodeExportFormat)
    {
        return null;
    }

    public void DoDeserialize(CFactory factory, Element nodeExportFormat)
    {
    }

    int iExportBlobID = 0;
    int iExportItemID = 0;
    int iExportUserID = 0;

    protected int GetNextItemID()
    {
        // Pre-decrement from 0, so successive calls return -1, -2, -3; blob and user IDs run
        // through their own independent sequences.
        return --iExportItemID;
    }

    protected int GetNextBlobID()
    {
        return --iExportBlobID;
    }

    protected int GetNextUserID()
    {
        return --iExportUserID;
    }

    /**
     * Maps original blob and item IDs to export IDs, both as strings; handed to UpdateItemID so
     * items and folder items can rewrite their references.
     */
    protected CItemIDChangeSet _itemIDChangeSet = new CItemIDChangeSet();
    /**
     * Original user ID string to export user ID string; filled by AddUser and left untouched by
     * ClearItemIDChangeSet.
     */
    protected Dictionary _dicUserIDChangeSet = new Hashtable();

    public boolean Same(CExportFormat exportFormat)
    {
        // Cheap size checks come first; the answer-symbol set and the user-ID map are compared by
        // size only, not by content.
        if (_iLevelCount != exportFormat._iLevelCount
                || _setAnswerSymbol.size() != exportFormat.get_setAnswerSymbol().size()
                || _dicUserIDChangeSet.size() != exportFormat._dicUserIDChangeSet.size()
                || _listBlob.size() != exportFormat._listBlob.size()
                || _listItem.size() != exportFormat._listItem.size()
                || _listFolderItem.size() != exportFormat._listFolderItem.size()
                || _listUser.size() != exportFormat._listUser.size())
        {
            return false;
        }

        // Lists are compared position by position, so equal elements in a different order count as
        // different.
        for (int i = 0; i < _listBlob.size(); i++)
        {
            CBlob Blob = (CBlob) _listBlob.get(i);
            if (!Blob.Same((CBlob) exportFormat._listBlob.get(i)))
            {
                return false;
            }
        }

        for (int i = 0; i < _listItem.size(); i++)
        {
            CItem Item = (CItem) _listItem.get(i);
            if (!Item.Same((CItem) exportFormat._listItem.get(i)))
            {
                return false;
            }
        }

        for (int i = 0; i < _listFolderItem.size(); i++)
        {
            CFolder.CFolderItem FolderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
            if (!FolderItem.Same((CFolder.CFolderItem) exportFormat._listFolderItem.get(i)))
            {
                return false;
            }
        }

        for (int i = 0; i < _listUser.size(); i++)
        {
            CUser User = (CUser) _listUser.get(i);
            if (!User.Same((CUser) exportFormat._listUser.get(i)))
            {
                return false;
            }
        }

        return true;
    }

    public void SetLevelCount(int iLevelCount)
    {
        _iLevelCount = iLevelCount;
    }

    /**
     * Copies into _setAnswerSymbol the dicAnswerSymbol entry for each multiple-choice item's
     * answer-symbol ID, looked up as a string, storing that entry as both key and value; other
     * item types and IDs absent from the dictionary are skipped.
     */
    public void ApplyAnswerSymbol(Dictionary dicAnswerSymbol)
    {
        for (int i = 0; i < _listItem.size(); i++)
        {
            CItem itemData = (CItem) _listItem.get(i);
            if (itemData instanceof CQuestionMultipleChoice)
            {
                CQuestionMultipleChoice qm = (CQuestionMultipleChoice) itemData;
                if (((Hashtable) dicAnswerSymbol).containsKey(String.valueOf(qm.get_iAnswerSymbolID())) && !_setAnswerSymbol.containsKey(String.valueOf(qm.get_iAnswerSymbolID())))
                {
                    _setAnswerSymbol.put(dicAnswerSymbol.get(String.valueOf(qm.get_iAnswerSymbolID())), dicAnswerSymbol.get(String.valueOf(qm.get_iAnswerSymbolID())));
                }
            }
        }
    }

    /**
     * A null blob is ignored; otherwise the blob is appended and its ID mapped to a fresh negative
     * ID, replacing any earlier mapping for the same ID.
     */
    private void AddBlob(CBlob blob)
    {
        if (blob == null)
        {
            return;
        }
        _listBlob.add(blob);

        _itemIDChangeSet.get_dicBlobID().put(String.valueOf(blob.get_iBlobID()), String.valueOf(GetNextBlobID()));
    }

    /**
     * Adds the item's blobs, then the item if its ID is not yet mapped. Example: the first call,
     * with item 100 holding blob 7, maps blob "7" to "-1" and item "100" to "-1" before the item
     * rewrites its IDs. The blobs are added even when the item is a duplicate and skipped.
     */
    public void AddItem(CItem item)
    {
        for (int j = 0; j < item.ListBlob().size(); j++)
        {
            CBlob blob = (CBlob) item.ListBlob().get(j);
            AddBlob(blob);
        }
        if (!_itemIDChangeSet.get_dicItemID().containsKey(String.valueOf(item.get_iItemID())))
        {
            _itemIDChangeSet.get_dicItemID().put(String.valueOf(item.get_iItemID()), String.valueOf(GetNextItemID()));

            item.UpdateItemID(_itemIDChangeSet);

            _listItem.add(item);
        }
    }

    private void AddBlobPaperItem(CBlob blob)
    {
        if (blob == null)
        {
            return;
        }
        _listBlob.add(blob);

        _itemIDChangeSet.get_dicBlobID().put(String.valueOf(blob.get_iBlobID()), String.valueOf(blob.get_iBlobID()));
    }

    /**
     * Variant of AddItem that maps the item and its blobs to their own IDs and does not call
     * UpdateItemID, so every original ID is kept.
     */
    public void AddItemPaperItem(CItem item)
    {
        for (int j = 0; j < item.ListBlob().size(); j++)
        {
            CBlob blob = (CBlob) item.ListBlob().get(j);
            AddBlobPaperItem(blob);
        }
        if (!_itemIDChangeSet.get_dicItemID().containsKey(String.valueOf(item.get_iItemID())))
        {
            _itemIDChangeSet.get_dicItemID().put(String.valueOf(item.get_iItemID()), String.valueOf(item.get_iItemID()));

            _listItem.add(item);
        }
    }

    /**
     * Rewrites the folder item with the mappings present now, so items it points to should already
     * be added; no duplicate check is made.
     */
    public void AddFolderItem(CFolder.CFolderItem folderItem)
    {
        folderItem.UpdateItemID(_itemIDChangeSet);

        _listFolderItem.add(folderItem);
    }

    /**
     * Gives the user an export ID and rewrites matching item permissions. Example: the first user,
     * ID 42, maps "42" to "-1" and becomes user -1, and each permission for 42 on items already in
     * _listItem becomes -1; items added later keep 42. Another user object with ID 42 reuses the
     * mapping and is also appended.
     */
    public void AddUser(CUser user)
    {
        // user-id
        if (!((Hashtable) _dicUserIDChangeSet).containsKey(String.valueOf(user.get_iUserID())))
        {
            _dicUserIDChangeSet.put(String.valueOf(user.get_iUserID()), String.valueOf(GetNextUserID()));
        }

        int iOriginalUserID = user.get_iUserID();
        // The mapping holds strings, so the export ID is parsed back to an int; the original ID is
        // saved first because the permission loop below matches on it.
        user.set_iUserID(Integer.parseInt("" + _dicUserIDChangeSet.get(String.valueOf(user.get_iUserID()))));

        _listUser.add(user);

        // item-perm's
        for (int j = 0; j < _listItem.size(); j++)
        {
            CItem item = (CItem) _listItem.get(j);
            for (int k = 0; k < item.get_listItemPerm().size(); k++)
            {
                CItem.CItemPerm itemPerm = (CItem.CItemPerm) item.get_listItemPerm().get(k);
                if (itemPerm.get_iUserID() == iOriginalUserID)
                {
                    itemPerm.set_iUserID(user.get_iUserID());
                }
            }
        }
    }

    /**
     * Gathers every user ID named in a permission of any listed item, keyed and valued by the same
     * string so each ID appears once.
     */
    public Hashtable GetItemOwnerUserIDSet()
    {
        Hashtable setUserID = new Hashtable();

        for (int i = 0; i < _listItem.size(); i++)
        {
            CItem item = (CItem) _listItem.get(i);

            for (int j = 0; j < item.get_listItemPerm().size(); j++)
            {
                CItem.CItemPerm itemPerm = (CItem.CItemPerm) item.get_listItemPerm().get(j);

                if (!setUserID.containsKey(String.valueOf(itemPerm.get_iUserID())))
                {
                    setUserID.put(String.valueOf(itemPerm.get_iUserID()), String.valueOf(itemPerm.get_iUserID()));
                }
            }
        }

        return setUserID;
    }

    public boolean IsExistFolderItem(CItem.CTypedItemID itemIDChild)
    {
        for (int i = 0; i < _listFolderItem.size(); i++)
        {
            CFolder.CFolderItem folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
            if (folderItem.get_typedItemIDChild().Same(itemIDChild))
            {
                return true;
            }
        }

        return false;
    }

    public CPassage FindPassageItemPassage(CItem.CTypedItemID typedItemID)
    {
        for (int i = 0; i < _listItem.size(); i++)
        {
            CItem item = (CItem) _listItem.get(i);
            if (item instanceof CPassage)
            {
                CPassage passage = (CPassage) item;
                for (int j = 0; j < passage.get_listPassageItem().size(); j++)
                {
                    CPassage.CPassageItem passageItem = (CPassage.CPassageItem) passage.get_listPassageItem().get(j);
                    if (passageItem.get_typedItemIDChild().Same(typedItemID))
                    {
                        return passage;
                    }
                }
            }
        }

        return null;
    }

    /**
     * Clears only the blob and item mappings; the counters and user mappings keep their state, so
     * later additions continue the negative sequence.
     */
    public void ClearItemIDChangeSet()
    {
        _itemIDChangeSet.get_dicBlobID().clear();
        _itemIDChangeSet.get_dicItemID().clear();
    }

    public CItem FindItem(CItem.CTypedItemID typedItemID)
    {
        for (int i = 0; i < get_listItem().size(); i++)
        {
            CItem item = (CItem) get_listItem().get(i);
            if (item.TypedItemID().Same(typedItemID))
            {
                return item;
            }
        }

        return null;
    }
}
