/*
 * Spring service for core remark records backed by CoreRemarkDao, with transactions set at class
 * level. Besides single and batch saves, id lookup, paging, counting and checked deletion, it
 * offers an interface-driven sync. JSON items matched by coreId are mapped onto new or existing
 * remarks and then saved or deleted together, with the result reported in an InterfaceReturnVo.
 */
package ralbero.policy.product.service.system;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.system.CoreRemark;
import ralbero.policy.product.repository.system.CoreRemarkDao;
import ralbero.policy.product.vo.InterfaceRequestVo;
import ralbero.policy.product.vo.InterfaceReturnVo;
import ralbero.utils.ReflectionUtils;
import ralbero.utils.string.StringUtils;

@Service
@Transactional
public class CoreRemarkService {

    @Autowired
    CoreRemarkDao coreRemarkDao;
    /**
     * Unlike the batch path, a null remark is rejected here with an IllegalStateException.
     */
    public void save(CoreRemark moduleRemark) {
        if (moduleRemark != null) {
            coreRemarkDao.save(moduleRemark);
        } else
            throw new IllegalStateException("保存内容为空");
    }
     public void saveCoreRemarks(Iterable<CoreRemark> coreRemarks) {
        coreRemarkDao.save(coreRemarks);
    }
    public CoreRemark findCoreRemarkById(Long id) {
        CoreRemark remark = coreRemarkDao.findOne(id);
        return remark;
    }

    public Page<CoreRemark> findCoreRemarks(CoreRemark coreRemark, Pageable pageable) {
        return coreRemarkDao.findAll(pageable);
    }

    /**
     * Checks that the remark exists first, so an unknown id raises an IllegalStateException naming
     * the id.
     */
    public void removeCoreRemark(Long id) {
        CoreRemark moduleRemark = coreRemarkDao.findOne(id);
        if (moduleRemark == null) {
            throw new IllegalStateException(String.format("此保障利益（%s）不存在，不必删除", id));
        }
        coreRemarkDao.delete(moduleRemark);
    }

     public long getCount(CoreRemark coreRemark) {
        return coreRemarkDao.count();
    }

    /**
     * All items are checked and mapped before the single write. A missing coreId, or an unknown
     * coreId under "delete", therefore stops the call before any remark is stored or removed.
     * Interface types are compared ignoring case.
     */
    public InterfaceReturnVo saveCoreRemark(InterfaceRequestVo json){
        InterfaceReturnVo returnVo = new InterfaceReturnVo();
        List<Object> datas = json.getDatas();
        if(datas !=null && datas.size() >0){
            List<CoreRemark> coreRemarks = new ArrayList<CoreRemark>();
            for(Object obj : datas){
                JSONObject jsonObj = (JSONObject)obj;
                if( StringUtils.isEmpty(jsonObj.getString("coreId")) ) {
                    throw new IllegalStateException(String.format("remark（%s） coreId no exit,Unable to save", jsonObj.getString("remarkNameZhs")));
                }
                CoreRemark remark = new CoreRemark();
                // Non-add types reuse the stored remark with this coreId. If none exists,
                // update-style requests insert a new remark, while delete throws.
                if( !"add".equalsIgnoreCase(json.getInterfaceType()) ) {
                    remark = coreRemarkDao.findOneByCoreId(jsonObj.getString("coreId"));
                    if( remark == null ){
                        if( "delete".equalsIgnoreCase(json.getInterfaceType()) ){
                            throw new IllegalStateException(String.format("remark（%s） coreId no exit,Unable to delete", jsonObj.getString("coreId")));
                        }
                        remark = new CoreRemark();
                    }
                }
                ReflectionUtils.setMapToObject(jsonObj,remark);

                coreRemarks.add(remark);
            }
            // Anything but delete is saved, and the save goes through saveCoreRemarks, so both
            // paths share the same repository call.
            if( !"delete".equalsIgnoreCase(json.getInterfaceType()) ) {
                saveCoreRemarks(coreRemarks);
            }else {
                coreRemarkDao.delete(coreRemarks);
            }
            returnVo.setMessageAndStatus("Saved successfully",true);
        }else{
            // An absent or empty item list yields status false instead of an exception.
            returnVo.setMessage("datas is null");
            returnVo.setStatus(false);
        }
        return returnVo;
    }
}
