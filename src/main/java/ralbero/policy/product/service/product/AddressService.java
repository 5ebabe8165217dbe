/*
 * Spring service that runs Address lookups by type and code through AddressDao inside a
 * transaction and returns what the DAO finds. The getter and setter expose the field-injected DAO.
 */
package ralbero.policy.product.service.product;

import javax.transaction.Transactional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import ralbero.policy.product.model.address.Address;
import ralbero.policy.product.repository.product.AddressDao;

@Service
@Transactional
public class AddressService {
    @Autowired
    private AddressDao addressDao;

    /**
     * Both type and code are passed straight to the DAO, which alone decides how null or empty
     * values are matched.
     */
    public Iterable<Address> findAllByTypeAndCode(String type,String code){
        Iterable<Address> addresses=addressDao.findByTypeAndCode(type,code);
        return addresses;
    }

    public AddressDao getAddressDao() {
        return addressDao;
    }

    public void setAddressDao(AddressDao addressDao) {
        this.addressDao = addressDao;
    }
}
