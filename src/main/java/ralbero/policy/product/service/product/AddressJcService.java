/*
 * Spring service that hands AddressJc lookups to AddressJcDao, running each public method in a
 * transaction. It looks records up by type and code, by priority, by parent address or by id, and
 * returns the DAO's results unchanged.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.address.AddressJc;
import ralbero.policy.product.repository.product.AddressJcDao;

@Service
@Transactional
public class AddressJcService {
    /**
     * Injected by field. setAddressJcDao can replace it after construction.
     */
    @Autowired
    private AddressJcDao addressJcDao;

    public AddressJcDao getAddressJcDao() {
        return addressJcDao;
    }

    public void setAddressJcDao(AddressJcDao addressJcDao) {
        this.addressJcDao = addressJcDao;
    }

    public Iterable<AddressJc> findAllByTypeAndCode(String type,String code){
        Iterable<AddressJc> addressJcs=addressJcDao.findByTypeAndCode(type,code);
        return addressJcs;
    }
    public Iterable<AddressJc> findAllByPriority(Integer priority){
        Iterable<AddressJc> addressJcs=addressJcDao.findAllByPriority(priority);
        return addressJcs;
    }
    /**
     * The parent is passed as an entity, not an id, so the caller must already hold the parent
     * AddressJc.
     */
    public Iterable<AddressJc> findByParentAddress(AddressJc addressJc){
        Iterable<AddressJc> addressJcs=addressJcDao.findByParentAddress(addressJc);
        return  addressJcs;
    }

    /**
     * Takes a Long id, so the key type differs from the String ids used by the other services in
     * this package.
     */
    public AddressJc findById(Long id) {
       return addressJcDao.findById(id);
    }
}
